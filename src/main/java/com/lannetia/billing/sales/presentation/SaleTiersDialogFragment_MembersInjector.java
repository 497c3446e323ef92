/*
 * Injects the sales MVI view model, typed on GeneralSalesIntent and SalesViewState, into a
 * SaleTiersDialogFragment by passing one instance from the provider to the MVI dialog base class's
 * static injectViewModel.
 */
package com.lannetia.billing.sales.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SaleTiersDialogFragment_MembersInjector implements MembersInjector<SaleTiersDialogFragment> {
  private final Provider<MviViewModel<GeneralSalesIntent, SalesViewState>> viewModelProvider;

  public SaleTiersDialogFragment_MembersInjector(
      Provider<MviViewModel<GeneralSalesIntent, SalesViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SaleTiersDialogFragment> create(
      Provider<MviViewModel<GeneralSalesIntent, SalesViewState>> viewModelProvider) {
    return new SaleTiersDialogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SaleTiersDialogFragment instance) {
    // The dialog base injector is used here, not the fragment one; the provider is queried once
    // for each injection.
    MviBaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
