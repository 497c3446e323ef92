package drug.vokrug.notifications.applifecycle;

import ad.c_2;

import dn.a_2;

/**
 * Builds the lifecycle observer by passing a newly obtained AppLifecycleObserver to the module's
 * own getAppLifecycleObserver method, then returns the module's result.
 */
public final class AppLifeCycleModule_GetAppLifecycleObserverFactory implements c_2 {
  private final AppLifeCycleModule module;

  private final a_2 observerProvider;

  public AppLifeCycleModule_GetAppLifecycleObserverFactory(AppLifeCycleModule module,
      a_2 observerProvider) {
    this.module = module;
    this.observerProvider = observerProvider;
  }

  @Override
  public IAppLifecycleObserver get() {
    // The cast assumes observerProvider yields an AppLifecycleObserver. Any other type fails here
    // with a ClassCastException.
    return getAppLifecycleObserver(module, (AppLifecycleObserver) observerProvider.get());
  }

  public static AppLifeCycleModule_GetAppLifecycleObserverFactory create(AppLifeCycleModule module,
      a_2 observerProvider) {
    return new AppLifeCycleModule_GetAppLifecycleObserverFactory(module, observerProvider);
  }

  public static IAppLifecycleObserver getAppLifecycleObserver(AppLifeCycleModule instance,
      AppLifecycleObserver observer) {
    IAppLifecycleObserver appLifecycleObserver = instance.getAppLifecycleObserver(observer);
    a.a_2.h(appLifecycleObserver);
    return appLifecycleObserver;
  }
}
