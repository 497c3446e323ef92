/*
 * Creates SaleTiersDialogFragmentViewModel instances from a single SalesInteractor provider,
 * resolved fresh on each get() call and passed to newInstance. create wraps a provider in a new
 * factory; newInstance builds the view model from an interactor already obtained.
 */
package com.lannetia.billing.sales.presentation;

import com.lannetia.billing.sales.domain.SalesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleTiersDialogFragmentViewModel_Factory implements Factory<SaleTiersDialogFragmentViewModel> {
  private final Provider<SalesInteractor> salesInteractorProvider;

  public SaleTiersDialogFragmentViewModel_Factory(Provider<SalesInteractor> salesInteractorProvider) {
    this.salesInteractorProvider = salesInteractorProvider;
  }

  @Override
  public SaleTiersDialogFragmentViewModel get() {
    // Every call constructs a new view model; only the interactor may be shared, depending on its
    // provider.
    return newInstance(salesInteractorProvider.get());
  }

  public static SaleTiersDialogFragmentViewModel_Factory create(
      Provider<SalesInteractor> salesInteractorProvider) {
    return new SaleTiersDialogFragmentViewModel_Factory(salesInteractorProvider);
  }

  public static SaleTiersDialogFragmentViewModel newInstance(SalesInteractor salesInteractor) {
    return new SaleTiersDialogFragmentViewModel(salesInteractor);
  }
}
