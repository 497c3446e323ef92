/*
 * Exposes SupportNavigator through the ISupportNavigator interface. get asks navigatorProvider for
 * the object and casts it to SupportNavigator. It then returns it via provideSupportNavigator,
 * which verifies it is non-null and returns the identical reference.
 */
package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;

public final class NetworkModule_ProvideSupportNavigatorFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  /**
   * This is a raw Provider, so the cast in get fails with ClassCastException if it supplies a
   * different type.
   */
  private final javax.inject.Provider navigatorProvider;

  public NetworkModule_ProvideSupportNavigatorFactory(NetworkModule module, javax.inject.Provider navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static NetworkModule_ProvideSupportNavigatorFactory create(NetworkModule module, javax.inject.Provider navigatorProvider) {
    return new NetworkModule_ProvideSupportNavigatorFactory(module, navigatorProvider);
  }

  public static ISupportNavigator provideSupportNavigator(NetworkModule module, SupportNavigator navigator) {
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }

  @Override
  public ISupportNavigator get() {
    return provideSupportNavigator(module, (SupportNavigator) navigatorProvider.get());
  }
}
