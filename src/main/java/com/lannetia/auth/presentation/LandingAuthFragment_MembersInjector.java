/*
 * Fills an existing LandingAuthFragment rather than creating one. injectMembers takes one
 * IAuthLandingViewModel from the stored provider and hands it to the static injectViewModel, which
 * assigns the fragment's field.
 */
package com.lannetia.auth.presentation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LandingAuthFragment_MembersInjector implements MembersInjector<LandingAuthFragment> {
  private final Provider<IAuthLandingViewModel> viewModelProvider;

  public LandingAuthFragment_MembersInjector(Provider<IAuthLandingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LandingAuthFragment> create(
      Provider<IAuthLandingViewModel> viewModelProvider) {
    return new LandingAuthFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LandingAuthFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LandingAuthFragment instance,
      IAuthLandingViewModel viewModel) {
    // The field is written directly, so viewModel must stay non-private and reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}
