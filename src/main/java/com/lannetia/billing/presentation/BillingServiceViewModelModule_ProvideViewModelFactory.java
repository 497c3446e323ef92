/*
 * Supplies the billing MVI view model by delegating to
 * BillingServiceViewModelModule.provideViewModel with the current fragment and a
 * DaggerViewModelFactory for BillingServiceViewModel. get() resolves both providers on each call
 * and passes them through provideInstance to proxyProvideViewModel, which rejects a null result.
 * The static methods let a caller build the value either from providers or from objects already
 * resolved.
 */
package com.lannetia.billing.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class BillingServiceViewModelModule_ProvideViewModelFactory implements Factory<MviViewModel<BillingServiceIntent, BillingServiceViewState>> {
  private final BillingServiceViewModelModule module;

  private final Provider<BillingServiceProductsFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider;

  public BillingServiceViewModelModule_ProvideViewModelFactory(BillingServiceViewModelModule module,
      Provider<BillingServiceProductsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<BillingServiceIntent, BillingServiceViewState> get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<BillingServiceIntent, BillingServiceViewState> provideInstance(
      BillingServiceViewModelModule module,
      Provider<BillingServiceProductsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider) {
    // The fragment is fetched before the factory, and both are fetched anew on every call, so
    // nothing is cached between calls.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static BillingServiceViewModelModule_ProvideViewModelFactory create(
      BillingServiceViewModelModule module,
      Provider<BillingServiceProductsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider) {
    return new BillingServiceViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<BillingServiceIntent, BillingServiceViewState> proxyProvideViewModel(
      BillingServiceViewModelModule instance, BillingServiceProductsFragment fragment,
      DaggerViewModelFactory<BillingServiceViewModel> factory) {
    // A null from provideViewModel throws NullPointerException with this message, because the
    // binding is not marked @Nullable and injection must never receive null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
