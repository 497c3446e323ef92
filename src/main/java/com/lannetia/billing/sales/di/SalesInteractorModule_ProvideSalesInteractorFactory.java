package com.lannetia.billing.sales.di;

import ad.c_2;

import com.lannetia.billing.sales.domain.SalesInteractor;

import dn.a_2;

/**
 * Produces a SalesInteractor from another SalesInteractor taken from salesInteractorProvider and
 * passed through the module.
 */
public final class SalesInteractorModule_ProvideSalesInteractorFactory implements c_2<SalesInteractor> {
  private final SalesInteractorModule module;

  private final a_2<SalesInteractor> salesInteractorProvider;

  public SalesInteractorModule_ProvideSalesInteractorFactory(SalesInteractorModule module,
      a_2<SalesInteractor> salesInteractorProvider) {
    this.module = module;
    this.salesInteractorProvider = salesInteractorProvider;
  }

  public static SalesInteractorModule_ProvideSalesInteractorFactory create(
      SalesInteractorModule module, a_2<SalesInteractor> salesInteractorProvider) {
    return new SalesInteractorModule_ProvideSalesInteractorFactory(module, salesInteractorProvider);
  }

  public static SalesInteractor provideSalesInteractor(SalesInteractorModule instance,
      SalesInteractor salesInteractor) {
    // What is returned is whatever provideSalesInteractor gives back for the input, not
    // necessarily the input itself.
    SalesInteractor provided = instance.provideSalesInteractor(salesInteractor);
    a.a_2.h(provided);
    return provided;
  }

  @Override
  public SalesInteractor get() {
    // The input interactor is resolved anew on every get().
    return provideSalesInteractor(module, salesInteractorProvider.get());
  }
}
