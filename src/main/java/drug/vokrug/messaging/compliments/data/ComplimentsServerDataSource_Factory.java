/*
 * Builds ComplimentsServerDataSource objects for Dagger by wrapping the single IServerDataSource
 * taken from its provider. get delegates to the static newInstance, which holds the only
 * constructor call, so Dagger wiring and direct construction stay in step.
 */
package drug.vokrug.messaging.compliments.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class ComplimentsServerDataSource_Factory implements Factory<ComplimentsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ComplimentsServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ComplimentsServerDataSource get() {
    // A fresh data source is constructed on every call; whether the wrapped IServerDataSource is
    // shared depends on that provider's scope.
    return newInstance(serverDataSourceProvider.get());
  }

  public static ComplimentsServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ComplimentsServerDataSource_Factory(serverDataSourceProvider);
  }

  public static ComplimentsServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new ComplimentsServerDataSource(serverDataSource);
  }
}
