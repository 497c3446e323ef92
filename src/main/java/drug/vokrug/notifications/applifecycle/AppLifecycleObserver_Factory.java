package drug.vokrug.notifications.applifecycle;

import ad.c_2;

import dn.a_2;

import drug.vokrug.server.data.IServerDataSource;

/**
 * Every get call constructs a new AppLifecycleObserver; this factory caches nothing.
 */
public final class AppLifecycleObserver_Factory implements c_2 {
  private final a_2 serverDataSourceProvider;

  public AppLifecycleObserver_Factory(a_2 serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // The provider must yield an IServerDataSource, or this cast throws a ClassCastException.
    return newInstance((IServerDataSource) serverDataSourceProvider.get());
  }

  public static AppLifecycleObserver_Factory create(
      a_2 serverDataSourceProvider) {
    return new AppLifecycleObserver_Factory(serverDataSourceProvider);
  }

  public static AppLifecycleObserver newInstance(IServerDataSource serverDataSource) {
    return new AppLifecycleObserver(serverDataSource);
  }
}
