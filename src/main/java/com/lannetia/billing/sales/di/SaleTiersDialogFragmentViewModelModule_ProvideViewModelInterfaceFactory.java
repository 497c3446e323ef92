/*
 * Supplies the ISaleTiersDialogFragmentViewModel for SaleTiersDialogFragment. get() resolves the
 * fragment and a DaggerViewModelFactory that produces the concrete
 * SaleTiersDialogFragmentViewModel. It then hands both to the module's provideViewModelInterface,
 * which returns the view model typed as its interface. A null result is rejected before it reaches
 * any injected code.
 */
package com.lannetia.billing.sales.di;

import dagger.internal.Factory;

import com.lannetia.billing.sales.presentation.ISaleTiersDialogFragmentViewModel;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentViewModel;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<ISaleTiersDialogFragmentViewModel> {
  private final SaleTiersDialogFragmentViewModelModule module;

  private final Provider<SaleTiersDialogFragment> fragmentProvider;

  /**
   * The factory is typed to the concrete view model class, while this class outputs only the
   * interface type.
   */
  private final Provider<DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>> factoryProvider;

  public SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      SaleTiersDialogFragmentViewModelModule module,
      Provider<SaleTiersDialogFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      SaleTiersDialogFragmentViewModelModule module,
      Provider<SaleTiersDialogFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>> factoryProvider) {
    return new SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * This is static so a caller holding the module, fragment and factory can get the view model
   * without building this provider. Its arguments follow the module method's order: fragment, then
   * factory.
   */
  public static ISaleTiersDialogFragmentViewModel provideViewModelInterface(
      SaleTiersDialogFragmentViewModelModule instance, SaleTiersDialogFragment fragment,
      DaggerViewModelFactory<SaleTiersDialogFragmentViewModel> factory) {
    ISaleTiersDialogFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    // If the module returns null, an exception is thrown here, so callers can rely on a non-null
    // view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public ISaleTiersDialogFragmentViewModel get() {
    // Both dependencies are resolved on every call and the module is invoked anew, so any reuse of
    // a view model depends on the module and its factory.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
