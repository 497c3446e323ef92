package com.lannetia.billing.free.presentation;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import dn.a_2;

import yc.b;

/**
 * Fills a FreePaymentBillingFragment's dependencies. Each injectMembers call resolves both
 * providers again, so the values set are the ones those providers return at that moment.
 */
public final class FreePaymentBillingFragment_MembersInjector implements b<FreePaymentBillingFragment> {
  private final a_2<IFreePaymentViewModel> viewModelProvider;

  private final a_2<INavigationCommandProvider> commandProvider;

  public FreePaymentBillingFragment_MembersInjector(
      a_2<IFreePaymentViewModel> viewModelProvider,
      a_2<INavigationCommandProvider> commandProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandProvider = commandProvider;
  }

  public static b<FreePaymentBillingFragment> create(
      a_2<IFreePaymentViewModel> viewModelProvider,
      a_2<INavigationCommandProvider> commandProvider) {
    return new FreePaymentBillingFragment_MembersInjector(viewModelProvider, commandProvider);
  }

  public static void injectCommandProvider(FreePaymentBillingFragment instance,
      INavigationCommandProvider commandProvider) {
    // This writes the field directly, so commandProvider on the fragment must stay visible to this
    // package.
    instance.commandProvider = commandProvider;
  }

  @Override
  public void injectMembers(FreePaymentBillingFragment instance) {
    // The view model is set through the base-fragment injector first, and the fragment's own
    // commandProvider field is set after it.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCommandProvider(instance, commandProvider.get());
  }
}
