/*
 * Supplies the IFreePaymentViewModel used by FreePaymentBillingFragment. get() resolves the
 * fragment and a DaggerViewModelFactory for FreePaymentViewModelImpl. The module's
 * provideViewModel then combines the two into the interface-typed view model. The module decides
 * how the fragment and the factory are used to obtain the instance, and this class only forwards
 * and null-checks the result.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class FreePaymentViewModelModule_ProvideViewModelFactory implements Factory<IFreePaymentViewModel> {
  private final FreePaymentViewModelModule module;

  private final Provider<FreePaymentBillingFragment> freePaymentBillingFragmentProvider;

  private final Provider<DaggerViewModelFactory<FreePaymentViewModelImpl>> factoryProvider;

  public FreePaymentViewModelModule_ProvideViewModelFactory(FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> freePaymentBillingFragmentProvider,
      Provider<DaggerViewModelFactory<FreePaymentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.freePaymentBillingFragmentProvider = freePaymentBillingFragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static FreePaymentViewModelModule_ProvideViewModelFactory create(
      FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> freePaymentBillingFragmentProvider,
      Provider<DaggerViewModelFactory<FreePaymentViewModelImpl>> factoryProvider) {
    return new FreePaymentViewModelModule_ProvideViewModelFactory(module, freePaymentBillingFragmentProvider, factoryProvider);
  }

  /**
   * The argument order mirrors the module method: the fragment first, then the view model factory.
   */
  public static IFreePaymentViewModel provideViewModel(FreePaymentViewModelModule instance,
      FreePaymentBillingFragment freePaymentBillingFragment,
      DaggerViewModelFactory<FreePaymentViewModelImpl> factory) {
    IFreePaymentViewModel model = instance.provideViewModel(freePaymentBillingFragment, factory);
    // A null view model from the module fails fast here instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public IFreePaymentViewModel get() {
    // Both providers are resolved before the module runs, so if either one fails, the module is
    // never called.
    return provideViewModel(module, freePaymentBillingFragmentProvider.get(), factoryProvider.get());
  }
}
