/*
 * Supplies an ICommandNavigator that FreePaymentViewModelModule derives from the current
 * FreePaymentBillingFragment. get() resolves the fragment from its provider and passes it,
 * together with the stored module instance, to the static provideCommandNavigator.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class FreePaymentViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final FreePaymentViewModelModule module;

  private final Provider<FreePaymentBillingFragment> fragmentProvider;

  public FreePaymentViewModelModule_ProvideCommandNavigatorFactory(FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static FreePaymentViewModelModule_ProvideCommandNavigatorFactory create(
      FreePaymentViewModelModule module, Provider<FreePaymentBillingFragment> fragmentProvider) {
    return new FreePaymentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(FreePaymentViewModelModule instance,
      FreePaymentBillingFragment fragment) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment);
    // If the module method returns null, it fails here with an exception instead of handing null
    // to the code being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }

  @Override
  public ICommandNavigator get() {
    // The fragment is resolved again on each call, so the navigator is built from whichever
    // fragment the provider returns at that moment.
    return provideCommandNavigator(module, fragmentProvider.get());
  }
}
