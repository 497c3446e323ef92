/*
 * Supplies an INavigationCommandProvider by taking the AcceptAgreementAuthFragment from its
 * provider and passing it to the module's provideCommandProvider. The instance get() only forwards
 * to the static method, so both paths apply the same null check.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

@SuppressWarnings("unchecked")
public final class AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory implements dagger.internal.Factory<INavigationCommandProvider> {
  private final AcceptAgreementAuthFragmentViewModelModule module;

  /**
   * Queried again on each get(), so no command provider is kept between calls.
   */
  private final javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider;

  public AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory(
      AcceptAgreementAuthFragmentViewModelModule module,
      javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Each call asks the module again, so two calls may yield different objects if the module
    // builds new ones.
    return provideCommandProvider(module, fragmentProvider.get());
  }

  public static AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory create(
      AcceptAgreementAuthFragmentViewModelModule module,
      javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    return new AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideCommandProvider(
      AcceptAgreementAuthFragmentViewModelModule instance,
      AcceptAgreementAuthFragment fragment) {
    INavigationCommandProvider provider = instance.provideCommandProvider(fragment);
    // Throws NullPointerException if the module returns null, so consumers never receive a missing
    // command provider.
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
