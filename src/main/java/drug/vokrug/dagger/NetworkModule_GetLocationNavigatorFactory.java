package drug.vokrug.dagger;

import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.location.navigator.LocationNavigatorImpl;

/**
 * Binds LocationNavigatorImpl as ILocationNavigator. The object is the provider's own, so it is
 * shared or fresh on each call exactly as that provider decides.
 */
public final class NetworkModule_GetLocationNavigatorFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 navigatorProvider;

  public NetworkModule_GetLocationNavigatorFactory(
      NetworkModule module, dn.a_2 navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ILocationNavigator get() {
    // The cast ties this factory to LocationNavigatorImpl. A provider of any other type fails only
    // when get() runs.
    return getLocationNavigator(module, (LocationNavigatorImpl) navigatorProvider.get());
  }

  public static NetworkModule_GetLocationNavigatorFactory create(
      NetworkModule module, dn.a_2 navigatorProvider) {
    return new NetworkModule_GetLocationNavigatorFactory(module, navigatorProvider);
  }

  public static ILocationNavigator getLocationNavigator(NetworkModule instance,
      LocationNavigatorImpl navigator) {
    a.a_2.h(navigator);
    return navigator;
  }
}
