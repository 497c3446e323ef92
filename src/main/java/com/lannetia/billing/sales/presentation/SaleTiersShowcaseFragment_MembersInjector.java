/*
 * Injects the showcase MVI view model, typed on ShowcaseIntent and SaleShowcaseViewState, into a
 * SaleTiersShowcaseFragment: injectMembers takes one instance from the provider and hands it to
 * the MVI base fragment's static injectViewModel.
 */
package com.lannetia.billing.sales.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SaleTiersShowcaseFragment_MembersInjector implements MembersInjector<SaleTiersShowcaseFragment> {
  private final Provider<MviViewModel<ShowcaseIntent, SaleShowcaseViewState>> viewModelProvider;

  public SaleTiersShowcaseFragment_MembersInjector(
      Provider<MviViewModel<ShowcaseIntent, SaleShowcaseViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SaleTiersShowcaseFragment> create(
      Provider<MviViewModel<ShowcaseIntent, SaleShowcaseViewState>> viewModelProvider) {
    return new SaleTiersShowcaseFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SaleTiersShowcaseFragment instance) {
    // Each injection calls the provider again, so whether two fragments share a view model depends
    // on how that provider is scoped.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
