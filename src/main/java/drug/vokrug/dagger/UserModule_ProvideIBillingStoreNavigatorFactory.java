/*
 * Dagger factory that supplies IBillingStoreNavigator from UserModule. Each get takes a
 * BillingStoreNavigatorImpl from the provider, hands it to
 * UserModule.provideIBillingStoreNavigator and returns the result, passing through provideInstance
 * and then proxyProvideIBillingStoreNavigator. Both static methods can be called without a factory
 * instance.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.navigator.BillingStoreNavigatorImpl;

import javax.inject.Provider;

public final class UserModule_ProvideIBillingStoreNavigatorFactory implements Factory<IBillingStoreNavigator> {
  private final UserModule module;

  private final Provider<BillingStoreNavigatorImpl> navigatorProvider;

  public UserModule_ProvideIBillingStoreNavigatorFactory(
      UserModule module, Provider<BillingStoreNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IBillingStoreNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IBillingStoreNavigator provideInstance(
      UserModule module, Provider<BillingStoreNavigatorImpl> navigatorProvider) {
    // Resolves the implementation from the provider at call time, not when the factory is built.
    return proxyProvideIBillingStoreNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIBillingStoreNavigatorFactory create(
      UserModule module, Provider<BillingStoreNavigatorImpl> navigatorProvider) {
    return new UserModule_ProvideIBillingStoreNavigatorFactory(module, navigatorProvider);
  }

  public static IBillingStoreNavigator proxyProvideIBillingStoreNavigator(UserModule instance,
      BillingStoreNavigatorImpl navigator) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideIBillingStoreNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
