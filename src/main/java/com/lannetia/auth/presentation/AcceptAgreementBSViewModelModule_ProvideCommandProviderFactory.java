/*
 * Supplies an INavigationCommandProvider derived from an AuthAgreementBottomSheet via the module's
 * provideCommandProvider. The factory is built through create() or the constructor. Each get()
 * resolves the sheet, delegates to the static method and returns the checked result.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

@SuppressWarnings("unchecked")
public final class AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory
    implements dagger.internal.Factory<INavigationCommandProvider> {
  private final AcceptAgreementBSViewModelModule module;

  private final javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Nothing is cached: two get() calls ask the module twice and may return different objects.
    return provideCommandProvider(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory create(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory(
        module, fragmentProvider);
  }

  public static INavigationCommandProvider provideCommandProvider(
      AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet sheet) {
    INavigationCommandProvider provider = instance.provideCommandProvider(sheet);
    // A null command provider fails fast with NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
