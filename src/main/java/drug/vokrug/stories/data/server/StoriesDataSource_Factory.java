/*
 * Creates StoriesDataSource instances for Dagger from a single IServerDataSource Provider. The
 * Provider is stored at construction and resolved only when get() calls newInstance.
 */
package drug.vokrug.stories.data.server;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class StoriesDataSource_Factory implements Factory<StoriesDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public StoriesDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public StoriesDataSource get() {
    // Every call builds a new StoriesDataSource around whatever IServerDataSource the Provider
    // returns at that moment. newInstance can be called directly when that value is already at
    // hand.
    return newInstance(serverDataSourceProvider.get());
  }

  public static StoriesDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new StoriesDataSource_Factory(serverDataSourceProvider);
  }

  public static StoriesDataSource newInstance(IServerDataSource serverDataSource) {
    return new StoriesDataSource(serverDataSource);
  }
}
