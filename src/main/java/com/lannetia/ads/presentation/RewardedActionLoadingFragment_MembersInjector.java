/*
 * Dagger members injector for RewardedActionLoadingFragment. It keeps the one view-model provider
 * given to create or to the constructor, and each injectMembers call takes a value from that
 * provider and passes it to the dialog-fragment base injector.
 */
package com.lannetia.ads.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class RewardedActionLoadingFragment_MembersInjector implements MembersInjector<RewardedActionLoadingFragment> {
  private final Provider<IRewardedActionLoadingViewModel> viewModelProvider;

  public RewardedActionLoadingFragment_MembersInjector(
      Provider<IRewardedActionLoadingViewModel> viewModelProvider) {this.viewModelProvider = viewModelProvider;}

  public static MembersInjector<RewardedActionLoadingFragment> create(
      Provider<IRewardedActionLoadingViewModel> viewModelProvider) {
    return new RewardedActionLoadingFragment_MembersInjector(viewModelProvider);}

  @Override
  public void injectMembers(RewardedActionLoadingFragment instance) {
    // The superclass injector sets the view model; this class only supplies the value, with one
    // provider get per injection.
    DaggerDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
