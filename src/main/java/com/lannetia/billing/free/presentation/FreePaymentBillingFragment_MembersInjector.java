/*
 * Fills in the injected fields of a FreePaymentBillingFragment. injectMembers takes a view model
 * and a navigation command provider from the two stored providers and assigns both to the
 * fragment. The view model is set through the base fragment's injector. The command provider is
 * written straight to the fragment's own field.
 */
package com.lannetia.billing.free.presentation;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FreePaymentBillingFragment_MembersInjector implements MembersInjector<FreePaymentBillingFragment> {
  private final Provider<IFreePaymentViewModel> viewModelProvider;

  private final Provider<INavigationCommandProvider> commandProvider;

  public FreePaymentBillingFragment_MembersInjector(
      Provider<IFreePaymentViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandProvider = commandProvider;
  }

  public static MembersInjector<FreePaymentBillingFragment> create(
      Provider<IFreePaymentViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    return new FreePaymentBillingFragment_MembersInjector(viewModelProvider, commandProvider);
  }

  /**
   * This is static so a component can set the field without building this injector. It only
   * compiles because the fragment's commandProvider field can be seen from this package.
   */
  public static void injectCommandProvider(FreePaymentBillingFragment instance,
      INavigationCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }

  @Override
  public void injectMembers(FreePaymentBillingFragment instance) {
    // The base-class view model is assigned before the command provider, and each get() here
    // resolves a value at injection time rather than when this injector is built.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCommandProvider(instance, commandProvider.get());
  }
}
