/*
 * Injects the MVI view model into a BillingServiceProductsFragment: injectMembers takes one view
 * model from the provider and passes it, with the fragment, to the MVI base fragment's static
 * injectViewModel.
 */
package com.lannetia.billing.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class BillingServiceProductsFragment_MembersInjector implements MembersInjector<BillingServiceProductsFragment> {
  private final Provider<MviViewModel<BillingServiceIntent, BillingServiceViewState>> viewModelProvider;

  public BillingServiceProductsFragment_MembersInjector(Provider<MviViewModel<BillingServiceIntent, BillingServiceViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillingServiceProductsFragment> create(Provider<MviViewModel<BillingServiceIntent, BillingServiceViewState>> viewModelProvider) {
    return new BillingServiceProductsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillingServiceProductsFragment instance) {
    // The provider is queried on every injection, so whether fragments share a view model depends
    // on how that provider is scoped; the fragment must already exist.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
