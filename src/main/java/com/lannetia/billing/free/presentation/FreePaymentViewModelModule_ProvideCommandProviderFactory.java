/*
 * Supplies an INavigationCommandProvider that FreePaymentViewModelModule derives from the current
 * FreePaymentBillingFragment. get() resolves the fragment and forwards it, with the stored module,
 * to provideCommandProvider, which rejects a null result.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

public final class FreePaymentViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final FreePaymentViewModelModule module;

  private final Provider<FreePaymentBillingFragment> fragmentProvider;

  public FreePaymentViewModelModule_ProvideCommandProviderFactory(
      FreePaymentViewModelModule module, Provider<FreePaymentBillingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static FreePaymentViewModelModule_ProvideCommandProviderFactory create(
      FreePaymentViewModelModule module, Provider<FreePaymentBillingFragment> fragmentProvider) {
    return new FreePaymentViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  /**
   * This is static so a caller that already holds a module and a fragment can get the provider
   * without building this factory.
   */
  public static INavigationCommandProvider provideCommandProvider(FreePaymentViewModelModule instance,
      FreePaymentBillingFragment fragment) {
    INavigationCommandProvider provider = instance.provideCommandProvider(fragment);
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Each get() makes one call to the module method, and any reuse of the result is left to the
    // module or its provider scope.
    return provideCommandProvider(module, fragmentProvider.get());
  }
}
