/*
 * Supplies BillingStoreNavigatorImpl to Dagger from its single dependency, the replenishment
 * config use cases. That dependency is held as a Provider until get() runs.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.domain.ReplenishmentConfigUseCases;

public final class BillingStoreNavigatorImpl_Factory implements Factory<BillingStoreNavigatorImpl> {
  private final Provider<ReplenishmentConfigUseCases> replenishmentConfigUseCasesProvider;

  public BillingStoreNavigatorImpl_Factory(
      Provider<ReplenishmentConfigUseCases> replenishmentConfigUseCasesProvider) {
    this.replenishmentConfigUseCasesProvider = replenishmentConfigUseCasesProvider;
  }

  @Override
  public BillingStoreNavigatorImpl get() {
    // Queries the provider on each call and wraps the result in a new BillingStoreNavigatorImpl.
    // newInstance does the same for a caller that already has the config use cases.
    return newInstance(replenishmentConfigUseCasesProvider.get());
  }

  public static BillingStoreNavigatorImpl_Factory create(
      Provider<ReplenishmentConfigUseCases> replenishmentConfigUseCasesProvider) {
    return new BillingStoreNavigatorImpl_Factory(replenishmentConfigUseCasesProvider);
  }

  public static BillingStoreNavigatorImpl newInstance(
      ReplenishmentConfigUseCases replenishmentConfigUseCases) {
    return new BillingStoreNavigatorImpl(replenishmentConfigUseCases);
  }
}
