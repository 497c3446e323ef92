package com.lannetia.billing.sales.di;

import ad.c_2;

import com.lannetia.billing.sales.presentation.ISaleTiersShowcaseFragmentViewModel;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModel;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Supplies ISaleTiersShowcaseFragmentViewModel by passing the showcase fragment and a
 * DaggerViewModelFactory for SaleTiersShowcaseFragmentViewModel to the module.
 */
public final class SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory implements c_2<ISaleTiersShowcaseFragmentViewModel> {
  private final SaleTiersShowcaseFragmentViewModelModule module;

  private final a_2<SaleTiersShowcaseFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider;

  public SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      SaleTiersShowcaseFragmentViewModelModule module,
      a_2<SaleTiersShowcaseFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      SaleTiersShowcaseFragmentViewModelModule module,
      a_2<SaleTiersShowcaseFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider) {
    return new SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static ISaleTiersShowcaseFragmentViewModel provideViewModelInterface(
      SaleTiersShowcaseFragmentViewModelModule instance, SaleTiersShowcaseFragment fragment,
      DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel> factory) {
    // The module decides how the concrete view model is obtained, and only the interface type
    // leaves this method.
    ISaleTiersShowcaseFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    a.a_2.h(model);
    return model;
  }

  @Override
  public ISaleTiersShowcaseFragmentViewModel get() {
    // The fragment and factory are resolved again on each get(), and no result is cached in this
    // class.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
