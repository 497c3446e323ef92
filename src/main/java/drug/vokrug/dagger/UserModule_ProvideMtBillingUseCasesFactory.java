/*
 * Dagger factory for IMtBillingServiceUseCases. Each get takes an MtBillingServiceUseCasesImpl
 * from its provider, passes it to UserModule.provideMtBillingUseCases and returns the result.
 * provideInstance and proxyProvideMtBillingUseCases expose the same two steps statically, so the
 * module call can be made without a factory instance.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.IMtBillingServiceUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.domain.mt.MtBillingServiceUseCasesImpl;

import javax.inject.Provider;

public final class UserModule_ProvideMtBillingUseCasesFactory implements Factory<IMtBillingServiceUseCases> {
  private final UserModule module;

  private final Provider<MtBillingServiceUseCasesImpl> useCasesProvider;

  public UserModule_ProvideMtBillingUseCasesFactory(
      UserModule module, Provider<MtBillingServiceUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IMtBillingServiceUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IMtBillingServiceUseCases provideInstance(
      UserModule module, Provider<MtBillingServiceUseCasesImpl> useCasesProvider) {
    return proxyProvideMtBillingUseCases(module, useCasesProvider.get());
  }

  /**
   * Only captures the module and provider; the first lookup happens on get.
   */
  public static UserModule_ProvideMtBillingUseCasesFactory create(
      UserModule module, Provider<MtBillingServiceUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideMtBillingUseCasesFactory(module, useCasesProvider);
  }

  public static IMtBillingServiceUseCases proxyProvideMtBillingUseCases(UserModule instance,
      MtBillingServiceUseCasesImpl useCases) {
    // Turns a null from the module method into a NullPointerException with this message, so no
    // null reaches the injection site.
    return Preconditions.checkNotNull(
        instance.provideMtBillingUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
