/*
 * Binds ILocationNavigator to LocationNavigatorImpl for NetworkModule; get() draws an
 * implementation from the provider and returns it unchanged, so whether callers share one
 * navigator depends on how that provider caches.
 */
package drug.vokrug.dagger;

import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.location.navigator.LocationNavigatorImpl;

public final class NetworkModule_GetLocationNavigatorFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider navigatorProvider;

  public NetworkModule_GetLocationNavigatorFactory(
      NetworkModule module, javax.inject.Provider navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ILocationNavigator get() {
    // The cast means the provider must yield a LocationNavigatorImpl or a subclass of it.
    return getLocationNavigator(module, (LocationNavigatorImpl) navigatorProvider.get());
  }

  public static NetworkModule_GetLocationNavigatorFactory create(
      NetworkModule module, javax.inject.Provider navigatorProvider) {
    return new NetworkModule_GetLocationNavigatorFactory(module, navigatorProvider);
  }

  public static ILocationNavigator getLocationNavigator(NetworkModule instance,
      LocationNavigatorImpl navigator) {
    // A null navigator is rejected with NullPointerException; a non-null one is returned as is.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
