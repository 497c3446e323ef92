package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;

/**
 * Nothing is cached here; each get() asks navigatorProvider again.
 */
public final class NetworkModule_ProvideSupportNavigatorFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 navigatorProvider;

  public NetworkModule_ProvideSupportNavigatorFactory(NetworkModule module, dn.a_2 navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static NetworkModule_ProvideSupportNavigatorFactory create(NetworkModule module, dn.a_2 navigatorProvider) {
    return new NetworkModule_ProvideSupportNavigatorFactory(module, navigatorProvider);
  }

  /**
   * Returns the SupportNavigator it was given, unchanged, as ISupportNavigator.
   */
  public static ISupportNavigator provideSupportNavigator(NetworkModule module, SupportNavigator navigator) {
    a.a_2.h(navigator);
    return navigator;
  }

  @Override
  public ISupportNavigator get() {
    // The cast throws ClassCastException unless navigatorProvider yields a SupportNavigator.
    return provideSupportNavigator(module, (SupportNavigator) navigatorProvider.get());
  }
}
