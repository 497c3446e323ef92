/*
 * Builds SalesInteractor objects for Dagger from three providers: sales use cases, an in-app
 * purchase navigator and billing use cases. Each get() call pulls one value from every provider in
 * that fixed order and hands them to newInstance, so whether instances are shared depends on the
 * providers' own scoping, not on this factory.
 */
package com.lannetia.billing.sales.domain;

import dagger.internal.Factory;

import com.lannetia.billing.InAppPurchaseServiceNavigator;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingUseCases;

public final class SalesInteractor_Factory implements Factory<SalesInteractor> {
  /**
   * Providers are stored, not resolved, so nothing is fetched until get() runs.
   */
  private final Provider<SalesUseCases> salesUseCasesProvider;

  private final Provider<InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  public SalesInteractor_Factory(Provider<SalesUseCases> salesUseCasesProvider,
      Provider<InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider,
      Provider<IBillingUseCases> billingUseCasesProvider) {
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.inAppPurchaseServiceNavigatorProvider = inAppPurchaseServiceNavigatorProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
  }

  @Override
  public SalesInteractor get() {
    // A new SalesInteractor is constructed on every call.
    return newInstance(salesUseCasesProvider.get(), inAppPurchaseServiceNavigatorProvider.get(), billingUseCasesProvider.get());
  }

  public static SalesInteractor_Factory create(
      Provider<SalesUseCases> salesUseCasesProvider,
      Provider<InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider,
      Provider<IBillingUseCases> billingUseCasesProvider) {
    return new SalesInteractor_Factory(salesUseCasesProvider, inAppPurchaseServiceNavigatorProvider, billingUseCasesProvider);
  }

  /**
   * Builds directly from values already resolved, bypassing the providers; argument order must
   * match the SalesInteractor constructor.
   */
  public static SalesInteractor newInstance(SalesUseCases salesUseCases,
      InAppPurchaseServiceNavigator inAppPurchaseServiceNavigator,
      IBillingUseCases billingUseCases) {
    return new SalesInteractor(salesUseCases, inAppPurchaseServiceNavigator, billingUseCases);
  }
}
