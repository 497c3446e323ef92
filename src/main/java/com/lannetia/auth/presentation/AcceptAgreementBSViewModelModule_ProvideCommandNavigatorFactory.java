/*
 * Supplies an ICommandNavigator built from an AuthAgreementBottomSheet, mirroring the
 * fragment-based navigator factory but keyed on the bottom sheet. get() resolves the sheet and
 * calls the static provideCommandNavigator, which delegates to the module and rejects null.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.uikit.navigation.ICommandNavigator;

@SuppressWarnings("unchecked")
public final class AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory implements dagger.internal.Factory<ICommandNavigator> {
  private final AcceptAgreementBSViewModelModule module;

  private final javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    // The sheet is looked up again on every call, and the navigator is not memoised.
    return provideCommandNavigator(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory create(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory(
        module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(
      AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet sheet) {
    ICommandNavigator navigator = instance.provideCommandNavigator(sheet);
    // A null from the module becomes a NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
