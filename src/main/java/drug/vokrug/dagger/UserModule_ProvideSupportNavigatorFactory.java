/*
 * Exposes ISupportNavigator by taking a SupportNavigator from navigatorProvider and returning
 * whatever UserModule.provideSupportNavigator makes of it. Each get runs provideInstance and then
 * the proxy method afresh, and the factory caches nothing.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;

import javax.inject.Provider;

public final class UserModule_ProvideSupportNavigatorFactory implements Factory<ISupportNavigator> {
  private final UserModule module;

  private final Provider<SupportNavigator> navigatorProvider;

  public UserModule_ProvideSupportNavigatorFactory(UserModule module,
      Provider<SupportNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ISupportNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static ISupportNavigator provideInstance(UserModule module,
      Provider<SupportNavigator> navigatorProvider) {
    // navigatorProvider.get runs before the module method, so a failure in building the navigator
    // surfaces here before the module is called.
    return proxyProvideSupportNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideSupportNavigatorFactory create(UserModule module,
      Provider<SupportNavigator> navigatorProvider) {
    return new UserModule_ProvideSupportNavigatorFactory(module, navigatorProvider);
  }

  public static ISupportNavigator proxyProvideSupportNavigator(UserModule instance,
      SupportNavigator navigator) {
    // A null return from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSupportNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
