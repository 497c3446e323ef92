/*
 * Dagger factory that builds StreamingGoalsServerDataSource from a single IServerDataSource
 * provider, which it reads anew on every get call.
 */
package drug.vokrug.video.data.server;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class StreamingGoalsServerDataSource_Factory implements Factory<StreamingGoalsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public StreamingGoalsServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Stores the provider without calling it.
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public StreamingGoalsServerDataSource get() {
    // Each call asks the provider again and returns a new data source around the result.
    return newInstance(serverDataSourceProvider.get());
  }

  public static StreamingGoalsServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Static shortcut that is equivalent to the constructor.
    return new StreamingGoalsServerDataSource_Factory(serverDataSourceProvider);
  }

  public static StreamingGoalsServerDataSource newInstance(IServerDataSource serverDataSource) {
    // Builds the data source directly from a ready server data source.
    return new StreamingGoalsServerDataSource(serverDataSource);
  }
}
