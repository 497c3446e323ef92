/*
 * Creates SaleTiersShowcaseFragmentViewModel instances from one SalesInteractor provider, which
 * get() resolves on every call before passing the interactor to newInstance. create wraps a
 * provider in a new factory, and newInstance constructs the view model from an interactor already
 * in hand.
 */
package com.lannetia.billing.sales.presentation;

import com.lannetia.billing.sales.domain.SalesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleTiersShowcaseFragmentViewModel_Factory implements Factory<SaleTiersShowcaseFragmentViewModel> {
  private final Provider<SalesInteractor> salesInteractorProvider;

  public SaleTiersShowcaseFragmentViewModel_Factory(Provider<SalesInteractor> salesInteractorProvider) {
    this.salesInteractorProvider = salesInteractorProvider;
  }

  @Override
  public SaleTiersShowcaseFragmentViewModel get() {
    // Each call yields a distinct view model even when the provider returns the same interactor.
    return newInstance(salesInteractorProvider.get());
  }

  public static SaleTiersShowcaseFragmentViewModel_Factory create(
      Provider<SalesInteractor> salesInteractorProvider) {
    return new SaleTiersShowcaseFragmentViewModel_Factory(salesInteractorProvider);
  }

  public static SaleTiersShowcaseFragmentViewModel newInstance(
      SalesInteractor salesInteractor) {
    return new SaleTiersShowcaseFragmentViewModel(salesInteractor);
  }
}
