/*
 * Dagger members injector for SocialAuthFragment. Its view-model type comes from the social
 * presentation package, and it injects a value from the stored provider on each injectMembers
 * call.
 */
package com.lannetia.auth.presentation;

import com.lannetia.auth.social.presentation.ISocialAuthViewModel;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SocialAuthFragment_MembersInjector implements MembersInjector<SocialAuthFragment> {
  private final Provider<ISocialAuthViewModel> viewModelProvider;

  public SocialAuthFragment_MembersInjector(Provider<ISocialAuthViewModel> viewModelProvider) {this.viewModelProvider = viewModelProvider;}

  public static MembersInjector<SocialAuthFragment> create(
      Provider<ISocialAuthViewModel> viewModelProvider) {
    return new SocialAuthFragment_MembersInjector(viewModelProvider);}

  @Override
  public void injectMembers(SocialAuthFragment instance) {
    // This takes the same DaggerBaseFragment route as AcceptAgreementAuthFragment, so both
    // fragments receive their view model in the same way.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
