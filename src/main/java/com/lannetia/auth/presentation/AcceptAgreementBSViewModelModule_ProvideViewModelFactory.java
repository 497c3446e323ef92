/*
 * Produces the IAuthAgreementBSViewModel for an AuthAgreementBottomSheet. It resolves the sheet
 * and a DaggerViewModelFactory for AuthAgreementBSViewModel, then lets the module's
 * provideViewModel combine them. The declared result is the interface, not the concrete class.
 * This class adds only the null check.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

@SuppressWarnings("unchecked")
public final class AcceptAgreementBSViewModelModule_ProvideViewModelFactory
    implements dagger.internal.Factory<IAuthAgreementBSViewModel> {
  private final AcceptAgreementBSViewModelModule module;

  private final javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider;

  /**
   * Supplies the factory handed to the module; its generic type ties it to
   * AuthAgreementBSViewModel specifically.
   */
  private final javax.inject.Provider<DaggerViewModelFactory<AuthAgreementBSViewModel>> factoryProvider;

  public AcceptAgreementBSViewModelModule_ProvideViewModelFactory(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider,
      javax.inject.Provider<DaggerViewModelFactory<AuthAgreementBSViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAuthAgreementBSViewModel get() {
    // Arguments are evaluated left to right, so the sheet is obtained before the view-model
    // factory.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_ProvideViewModelFactory create(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider,
      javax.inject.Provider<DaggerViewModelFactory<AuthAgreementBSViewModel>> factoryProvider) {
    return new AcceptAgreementBSViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  public static IAuthAgreementBSViewModel provideViewModel(
      AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet sheet,
      DaggerViewModelFactory<AuthAgreementBSViewModel> viewModelFactory) {
    IAuthAgreementBSViewModel viewModel = instance.provideViewModel(sheet, viewModelFactory);
    // Rejects a null view model with NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
