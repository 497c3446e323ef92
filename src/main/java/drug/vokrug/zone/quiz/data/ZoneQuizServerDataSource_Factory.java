/*
 * Creates ZoneQuizServerDataSource objects for Dagger. It holds a provider of IServerDataSource,
 * and on each get() it passes a freshly requested server data source to the constructor.
 * newInstance performs that construction for callers that already hold a server data source.
 */
package drug.vokrug.zone.quiz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class ZoneQuizServerDataSource_Factory implements Factory<ZoneQuizServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ZoneQuizServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ZoneQuizServerDataSource get() {
    // Each get() builds a new ZoneQuizServerDataSource. Whether two of them share one
    // IServerDataSource depends only on what the provider returns.
    return newInstance(serverDataSourceProvider.get());
  }

  public static ZoneQuizServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ZoneQuizServerDataSource_Factory(serverDataSourceProvider);
  }

  public static ZoneQuizServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new ZoneQuizServerDataSource(serverDataSource);
  }
}
