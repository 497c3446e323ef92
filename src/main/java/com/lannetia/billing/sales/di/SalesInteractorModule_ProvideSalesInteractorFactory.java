/*
 * Provides SalesInteractor by passing an already resolved SalesInteractor through
 * SalesInteractorModule.provideSalesInteractor. The input and the output have the same type. The
 * module method receives one interactor and returns the one that is exposed, and that value must
 * not be null.
 */
package com.lannetia.billing.sales.di;

import dagger.internal.Factory;

import com.lannetia.billing.sales.domain.SalesInteractor;

import javax.inject.Provider;

public final class SalesInteractorModule_ProvideSalesInteractorFactory implements Factory<SalesInteractor> {
  private final SalesInteractorModule module;

  /**
   * This yields the interactor the module receives, but get() returns the module's result, not
   * this value directly.
   */
  private final Provider<SalesInteractor> salesInteractorProvider;

  public SalesInteractorModule_ProvideSalesInteractorFactory(SalesInteractorModule module,
      Provider<SalesInteractor> salesInteractorProvider) {
    this.module = module;
    this.salesInteractorProvider = salesInteractorProvider;
  }

  public static SalesInteractorModule_ProvideSalesInteractorFactory create(
      SalesInteractorModule module, Provider<SalesInteractor> salesInteractorProvider) {
    return new SalesInteractorModule_ProvideSalesInteractorFactory(module, salesInteractorProvider);
  }

  public static SalesInteractor provideSalesInteractor(SalesInteractorModule instance,
      SalesInteractor salesInteractor) {
    SalesInteractor provided = instance.provideSalesInteractor(salesInteractor);
    // If the module returns null, it fails here with an exception instead of returning null.
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }

  @Override
  public SalesInteractor get() {
    // Each call resolves the input interactor and runs the module method once.
    return provideSalesInteractor(module, salesInteractorProvider.get());
  }
}
