/*
 * Supplies IBillingUseCases by resolving the concrete BillingUseCases on every get() and passing
 * it through UserModule.provideBillingUseCases, which decides what interface instance to return.
 * No caching happens here, and a null return throws NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.domain.BillingUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideBillingUseCasesFactory implements Factory<IBillingUseCases> {
  private final UserModule module;

  /**
   * Provides the concrete class; the module maps it to the interface.
   */
  private final Provider<BillingUseCases> useCasesProvider;

  public UserModule_ProvideBillingUseCasesFactory(UserModule module,
      Provider<BillingUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IBillingUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IBillingUseCases provideInstance(UserModule module,
      Provider<BillingUseCases> useCasesProvider) {
    // The concrete instance is resolved before the module is called.
    return proxyProvideBillingUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideBillingUseCasesFactory create(UserModule module,
      Provider<BillingUseCases> useCasesProvider) {
    return new UserModule_ProvideBillingUseCasesFactory(module, useCasesProvider);
  }

  public static IBillingUseCases proxyProvideBillingUseCases(UserModule instance,
      BillingUseCases useCases) {
    // Rejects null with the message shown.
    return Preconditions.checkNotNull(instance.provideBillingUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
