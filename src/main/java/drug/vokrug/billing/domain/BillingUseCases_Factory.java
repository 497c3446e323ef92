/*
 * Assembles BillingUseCases from four dependencies: billing, sales use cases, config use cases and
 * the current user info. The factory stores one provider for each. get hands all four to
 * provideInstance, which resolves them and calls the constructor, creating a new BillingUseCases
 * on every call. create builds the factory from the four providers, and newBillingUseCases takes
 * the four resolved values directly. Parameter order is the same in every method and must match
 * the BillingUseCases constructor.
 */
package drug.vokrug.billing.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.sales.domain.SalesUseCases;
import drug.vokrug.utils.payments.impl.Billing;

import javax.inject.Provider;

public final class BillingUseCases_Factory implements Factory<BillingUseCases> {
  private final Provider<Billing> billingProvider;

  private final Provider<SalesUseCases> salesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  public BillingUseCases_Factory(Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider) {
    this.billingProvider = billingProvider;
    this.salesProvider = salesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public BillingUseCases get() {
    return provideInstance(billingProvider, salesProvider, configUseCasesProvider, currentUserInfoProvider);
  }

  public static BillingUseCases provideInstance(Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order billing,
    // sales, config, current user. If, say, the sales provider throws, the config and current user
    // providers are never called and no object is built.
    return new BillingUseCases(billingProvider.get(), salesProvider.get(), configUseCasesProvider.get(), currentUserInfoProvider.get());
  }

  public static BillingUseCases_Factory create(Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider) {
    return new BillingUseCases_Factory(billingProvider, salesProvider, configUseCasesProvider, currentUserInfoProvider);
  }

  /**
   * Bypasses all providers. The caller supplies the four resolved values in constructor order.
   */
  public static BillingUseCases newBillingUseCases(Billing billing, SalesUseCases sales,
      IConfigUseCases configUseCases, CurrentUserInfo currentUserInfo) {
    return new BillingUseCases(billing, sales, configUseCases, currentUserInfo);
  }
}
