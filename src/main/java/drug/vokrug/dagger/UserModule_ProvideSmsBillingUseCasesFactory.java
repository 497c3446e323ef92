/*
 * Produces ISmsBillingServiceUseCases for injection by passing a SmsBillingServiceUseCasesImpl,
 * obtained from useCasesProvider, through UserModule.provideSmsBillingUseCases. The chain get,
 * provideInstance, proxyProvideSmsBillingUseCases holds no state beyond the two final fields set
 * at construction.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.ISmsBillingServiceUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.domain.sms.SmsBillingServiceUseCasesImpl;

import javax.inject.Provider;

public final class UserModule_ProvideSmsBillingUseCasesFactory implements Factory<ISmsBillingServiceUseCases> {
  private final UserModule module;

  private final Provider<SmsBillingServiceUseCasesImpl> useCasesProvider;

  public UserModule_ProvideSmsBillingUseCasesFactory(UserModule module,
      Provider<SmsBillingServiceUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ISmsBillingServiceUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static ISmsBillingServiceUseCases provideInstance(UserModule module,
      Provider<SmsBillingServiceUseCasesImpl> useCasesProvider) {
    return proxyProvideSmsBillingUseCases(module, useCasesProvider.get());
  }

  /**
   * Builds the factory by only storing the module and the provider, so no dependency is resolved
   * until get is called.
   */
  public static UserModule_ProvideSmsBillingUseCasesFactory create(UserModule module,
      Provider<SmsBillingServiceUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideSmsBillingUseCasesFactory(module, useCasesProvider);
  }

  public static ISmsBillingServiceUseCases proxyProvideSmsBillingUseCases(UserModule instance,
      SmsBillingServiceUseCasesImpl useCases) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSmsBillingUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
