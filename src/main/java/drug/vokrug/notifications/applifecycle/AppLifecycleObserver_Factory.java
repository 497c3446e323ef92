/*
 * Builds a new AppLifecycleObserver on each get call, taking its IServerDataSource from the stored
 * provider; newInstance builds the observer directly from a source the caller already has.
 */
package drug.vokrug.notifications.applifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class AppLifecycleObserver_Factory implements Factory {
  private final Provider serverDataSourceProvider;

  public AppLifecycleObserver_Factory(Provider serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // The provider is queried on every call, so whether observers share one data source depends on
    // how that provider scopes it.
    return newInstance((IServerDataSource) serverDataSourceProvider.get());
  }

  public static AppLifecycleObserver_Factory create(
      Provider serverDataSourceProvider) {
    return new AppLifecycleObserver_Factory(serverDataSourceProvider);
  }

  public static AppLifecycleObserver newInstance(IServerDataSource serverDataSource) {
    return new AppLifecycleObserver(serverDataSource);
  }
}
