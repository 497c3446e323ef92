package com.lannetia.auth.presentation;

import dn.a_2;
import yc.b;

/**
 * Fills in only the viewModel member of LandingAuthFragment.
 */
public final class LandingAuthFragment_MembersInjector implements b<LandingAuthFragment> {
  private final a_2<IAuthLandingViewModel> viewModelProvider;

  public LandingAuthFragment_MembersInjector(a_2<IAuthLandingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static b<LandingAuthFragment> create(
      a_2<IAuthLandingViewModel> viewModelProvider) {
    return new LandingAuthFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LandingAuthFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so LandingAuthFragment.viewModel must stay visible to this package.
   */
  public static void injectViewModel(LandingAuthFragment instance,
      IAuthLandingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
