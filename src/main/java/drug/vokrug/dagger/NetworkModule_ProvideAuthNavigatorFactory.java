/*
 * Dagger factory that hands out IAuthNavigator by fetching an AuthNavigatorImpl from its provider
 * and passing it to NetworkModule.provideAuthNavigator. The instance method get, the static
 * provideInstance and proxyProvideAuthNavigator form a chain in which each calls the next. The
 * static methods can therefore be used without building a factory.
 */
package drug.vokrug.dagger;

import com.lannetia.auth.presentation.AuthNavigatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.auth.presentation.IAuthNavigator;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthNavigatorFactory implements Factory<IAuthNavigator> {
  private final NetworkModule module;

  private final Provider<AuthNavigatorImpl> navigatorProvider;

  public NetworkModule_ProvideAuthNavigatorFactory(
      NetworkModule module, Provider<AuthNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IAuthNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IAuthNavigator provideInstance(
      NetworkModule module, Provider<AuthNavigatorImpl> navigatorProvider) {
    // Calls navigatorProvider.get() on every call, so any scoping of the navigator is decided by
    // that provider, not here.
    return proxyProvideAuthNavigator(module, navigatorProvider.get());
  }

  public static NetworkModule_ProvideAuthNavigatorFactory create(
      NetworkModule module, Provider<AuthNavigatorImpl> navigatorProvider) {
    return new NetworkModule_ProvideAuthNavigatorFactory(module, navigatorProvider);
  }

  public static IAuthNavigator proxyProvideAuthNavigator(NetworkModule instance,
      AuthNavigatorImpl navigator) {
    return Preconditions.checkNotNull(
        instance.provideAuthNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
