/*
 * Builds the IAcceptAgreementViewModel for an AcceptAgreementAuthFragment. It resolves the
 * fragment and a DaggerViewModelFactory for AcceptAgreementViewModel, then lets the module's
 * provideViewModel combine them. The module decides how the fragment and factory turn into a view
 * model. This class only resolves the inputs and checks that the result is non-null.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

@SuppressWarnings("unchecked")
public final class AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory implements dagger.internal.Factory<IAcceptAgreementViewModel> {
  private final AcceptAgreementAuthFragmentViewModelModule module;

  private final javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider;

  /**
   * Supplies the factory that the module uses to obtain AcceptAgreementViewModel; its generic type
   * ties it to that concrete class, while callers see only the interface.
   */
  private final javax.inject.Provider<DaggerViewModelFactory<AcceptAgreementViewModel>> factoryProvider;

  public AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory(
      AcceptAgreementAuthFragmentViewModelModule module,
      javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider,
      javax.inject.Provider<DaggerViewModelFactory<AcceptAgreementViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAcceptAgreementViewModel get() {
    // Java evaluates arguments left to right, so the fragment is resolved before the view-model
    // factory.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory create(
      AcceptAgreementAuthFragmentViewModelModule module,
      javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider,
      javax.inject.Provider<DaggerViewModelFactory<AcceptAgreementViewModel>> factoryProvider) {
    return new AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAcceptAgreementViewModel provideViewModel(
      AcceptAgreementAuthFragmentViewModelModule instance, AcceptAgreementAuthFragment fragment,
      DaggerViewModelFactory<AcceptAgreementViewModel> viewModelFactory) {
    IAcceptAgreementViewModel viewModel = instance.provideViewModel(fragment, viewModelFactory);
    // A null view model from the module stops here with NullPointerException instead of reaching
    // the caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
