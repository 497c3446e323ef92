/*
 * Dagger members injector for AcceptAgreementAuthFragment. It stores an IAcceptAgreementViewModel
 * provider and takes one value from it on each injectMembers call.
 */
package com.lannetia.auth.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class AcceptAgreementAuthFragment_MembersInjector implements MembersInjector<AcceptAgreementAuthFragment> {
  private final Provider<IAcceptAgreementViewModel> viewModelProvider;

  public AcceptAgreementAuthFragment_MembersInjector(
      Provider<IAcceptAgreementViewModel> viewModelProvider) {this.viewModelProvider = viewModelProvider;}

  public static MembersInjector<AcceptAgreementAuthFragment> create(
      Provider<IAcceptAgreementViewModel> viewModelProvider) {
    return new AcceptAgreementAuthFragment_MembersInjector(viewModelProvider);}

  @Override
  public void injectMembers(AcceptAgreementAuthFragment instance) {
    // The value goes through the DaggerBaseFragment injector, the same route SocialAuthFragment
    // uses, so a change there affects both fragments.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
