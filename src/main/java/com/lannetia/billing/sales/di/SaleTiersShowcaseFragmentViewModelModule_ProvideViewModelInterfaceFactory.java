/*
 * Supplies the ISaleTiersShowcaseFragmentViewModel for SaleTiersShowcaseFragment. get() resolves
 * the fragment and a DaggerViewModelFactory for the concrete SaleTiersShowcaseFragmentViewModel.
 * It then passes both to the module's provideViewModelInterface, which returns the interface-typed
 * view model. A null from the module is rejected here rather than being injected.
 */
package com.lannetia.billing.sales.di;

import dagger.internal.Factory;

import com.lannetia.billing.sales.presentation.ISaleTiersShowcaseFragmentViewModel;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModel;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<ISaleTiersShowcaseFragmentViewModel> {
  private final SaleTiersShowcaseFragmentViewModelModule module;

  private final Provider<SaleTiersShowcaseFragment> fragmentProvider;

  /**
   * The factory produces the concrete showcase view model class, while only the interface type
   * leaves this provider.
   */
  private final Provider<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider;

  public SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      SaleTiersShowcaseFragmentViewModelModule module,
      Provider<SaleTiersShowcaseFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      SaleTiersShowcaseFragmentViewModelModule module,
      Provider<SaleTiersShowcaseFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider) {
    return new SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * This is static so a caller that already holds the module, fragment and factory can obtain the
   * view model directly. The argument order matches the module method: fragment first, then
   * factory.
   */
  public static ISaleTiersShowcaseFragmentViewModel provideViewModelInterface(
      SaleTiersShowcaseFragmentViewModelModule instance, SaleTiersShowcaseFragment fragment,
      DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel> factory) {
    ISaleTiersShowcaseFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    // This rejects a null from the module with an exception, so the returned view model is never
    // null.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public ISaleTiersShowcaseFragmentViewModel get() {
    // The fragment and the factory are resolved on every call before the module runs, and nothing
    // is cached in this class.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
