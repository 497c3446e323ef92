/*
 * Dagger factory that supplies IDeeplinkNavigator by passing a DeepLinkNavigator taken from its
 * provider to UserModule.provideIDeeplinkNavigator. get delegates to the static provideInstance,
 * which resolves the provider and hands the navigator to proxyProvideIDeeplinkNavigator; create
 * only wraps the constructor.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.deeplink.IDeeplinkNavigator;
import drug.vokrug.navigation.DeepLinkNavigator;

import javax.inject.Provider;

public final class UserModule_ProvideIDeeplinkNavigatorFactory implements Factory<IDeeplinkNavigator> {
  private final UserModule module;

  private final Provider<DeepLinkNavigator> navigatorProvider;

  public UserModule_ProvideIDeeplinkNavigatorFactory(
      UserModule module, Provider<DeepLinkNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IDeeplinkNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IDeeplinkNavigator provideInstance(UserModule module,
      Provider<DeepLinkNavigator> navigatorProvider) {
    // The provider is resolved anew on every call, so each get reaches the module method once.
    return proxyProvideIDeeplinkNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIDeeplinkNavigatorFactory create(UserModule module,
      Provider<DeepLinkNavigator> navigatorProvider) {
    return new UserModule_ProvideIDeeplinkNavigatorFactory(module, navigatorProvider);
  }

  public static IDeeplinkNavigator proxyProvideIDeeplinkNavigator(UserModule instance,
      DeepLinkNavigator navigator) {
    // A null result from the module method throws NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideIDeeplinkNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
