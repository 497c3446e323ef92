/*
 * Dagger members injector for AuthAgreementBottomSheet. It holds an IAuthAgreementBSViewModel
 * provider, and injectMembers reads one value from it per call.
 */
package com.lannetia.auth.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class AuthAgreementBottomSheet_MembersInjector implements MembersInjector<AuthAgreementBottomSheet> {
  private final Provider<IAuthAgreementBSViewModel> viewModelProvider;

  public AuthAgreementBottomSheet_MembersInjector(
      Provider<IAuthAgreementBSViewModel> viewModelProvider) {this.viewModelProvider = viewModelProvider;}

  public static MembersInjector<AuthAgreementBottomSheet> create(
      Provider<IAuthAgreementBSViewModel> viewModelProvider) {
    return new AuthAgreementBottomSheet_MembersInjector(viewModelProvider);}

  @Override
  public void injectMembers(AuthAgreementBottomSheet instance) {
    // This uses the bottom-sheet injector, not the DaggerBaseFragment one that the other auth
    // screens here use; the provider's get runs once per injection.
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
