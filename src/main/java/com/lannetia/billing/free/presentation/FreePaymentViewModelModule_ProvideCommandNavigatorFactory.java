package com.lannetia.billing.free.presentation;

import ad.c_2;

import dn.a_2;

import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * Supplies the ICommandNavigator that FreePaymentViewModelModule builds from a
 * FreePaymentBillingFragment.
 */
public final class FreePaymentViewModelModule_ProvideCommandNavigatorFactory implements c_2<ICommandNavigator> {
  private final FreePaymentViewModelModule module;

  private final a_2<FreePaymentBillingFragment> fragmentProvider;

  public FreePaymentViewModelModule_ProvideCommandNavigatorFactory(FreePaymentViewModelModule module,
      a_2<FreePaymentBillingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static FreePaymentViewModelModule_ProvideCommandNavigatorFactory create(
      FreePaymentViewModelModule module, a_2<FreePaymentBillingFragment> fragmentProvider) {
    return new FreePaymentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(FreePaymentViewModelModule instance,
      FreePaymentBillingFragment fragment) {
    // The module receives whichever fragment fragmentProvider returned for this get(), so the
    // navigator is tied to that fragment instance.
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment);
    a.a_2.h(navigator);
    return navigator;
  }

  @Override
  public ICommandNavigator get() {
    // Nothing is cached here: each get() asks the module again.
    return provideCommandNavigator(module, fragmentProvider.get());
  }
}
