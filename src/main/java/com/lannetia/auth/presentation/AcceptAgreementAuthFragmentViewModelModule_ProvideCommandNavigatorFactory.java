/*
 * Supplies an ICommandNavigator by taking the current AcceptAgreementAuthFragment from its
 * provider and passing it to the module's provideCommandNavigator method. get() forwards to the
 * static provideCommandNavigator, which callers holding a module and fragment can also use
 * directly, and which rejects a null result.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.uikit.navigation.ICommandNavigator;

@SuppressWarnings("unchecked")
public final class AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory implements dagger.internal.Factory<ICommandNavigator> {
  private final AcceptAgreementAuthFragmentViewModelModule module;

  /**
   * Read on every get() call, so each navigator comes from whatever fragment the provider returns
   * at that moment; nothing is cached here.
   */
  private final javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider;

  public AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory(
      AcceptAgreementAuthFragmentViewModelModule module,
      javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideCommandNavigator(module, fragmentProvider.get());
  }

  public static AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory create(
      AcceptAgreementAuthFragmentViewModelModule module,
      javax.inject.Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    return new AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(
      AcceptAgreementAuthFragmentViewModelModule instance,
      AcceptAgreementAuthFragment fragment) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment);
    // A null from the module fails here with Dagger's NullPointerException, so injected code never
    // receives a missing navigator.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
