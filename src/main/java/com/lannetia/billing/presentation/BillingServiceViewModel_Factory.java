/*
 * Builds BillingServiceViewModel from an IBillingUseCases: get() and provideInstance resolve the
 * use cases from the provider and construct a new view model, while newBillingServiceViewModel
 * takes a use cases object the caller already holds.
 */
package com.lannetia.billing.presentation;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingUseCases;

import javax.inject.Provider;

public final class BillingServiceViewModel_Factory implements Factory<BillingServiceViewModel> {
  private final Provider<IBillingUseCases> billingProvider;

  public BillingServiceViewModel_Factory(Provider<IBillingUseCases> billingProvider) {
    this.billingProvider = billingProvider;
  }

  @Override
  public BillingServiceViewModel get() {
    return provideInstance(billingProvider);
  }

  public static BillingServiceViewModel provideInstance(Provider<IBillingUseCases> billingProvider) {
    // There is no caching here: each call resolves the provider again and constructs a separate
    // view model.
    return new BillingServiceViewModel(billingProvider.get());
  }

  public static BillingServiceViewModel_Factory create(
      Provider<IBillingUseCases> billingProvider) {
    return new BillingServiceViewModel_Factory(billingProvider);
  }

  public static BillingServiceViewModel newBillingServiceViewModel(IBillingUseCases billing) {
    return new BillingServiceViewModel(billing);
  }
}
