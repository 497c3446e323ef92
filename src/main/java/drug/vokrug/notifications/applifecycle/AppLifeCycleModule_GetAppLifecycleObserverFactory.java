/*
 * Supplies the IAppLifecycleObserver binding. On each get call it takes an AppLifecycleObserver
 * from observerProvider and hands it to the module's getAppLifecycleObserver, whose result must
 * not be null.
 */
package drug.vokrug.notifications.applifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifeCycleModule_GetAppLifecycleObserverFactory implements Factory {
  private final AppLifeCycleModule module;

  private final Provider observerProvider;

  public AppLifeCycleModule_GetAppLifecycleObserverFactory(AppLifeCycleModule module,
      Provider observerProvider) {
    this.module = module;
    this.observerProvider = observerProvider;
  }

  @Override
  public IAppLifecycleObserver get() {
    // The provider is raw, so its result is cast here, and a value of another type fails with
    // ClassCastException.
    return getAppLifecycleObserver(module, (AppLifecycleObserver) observerProvider.get());
  }

  public static AppLifeCycleModule_GetAppLifecycleObserverFactory create(AppLifeCycleModule module,
      Provider observerProvider) {
    return new AppLifeCycleModule_GetAppLifecycleObserverFactory(module, observerProvider);
  }

  public static IAppLifecycleObserver getAppLifecycleObserver(AppLifeCycleModule instance,
      AppLifecycleObserver observer) {
    IAppLifecycleObserver appLifecycleObserver = instance.getAppLifecycleObserver(observer);
    // A null return from the module method throws NullPointerException here and never reaches
    // callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(appLifecycleObserver);
    return appLifecycleObserver;
  }
}
