/*
 * Fills the view model and navigator fields of an already built offerwall fragment from two
 * providers. injectMembers asks each provider once per call and passes the result to a static
 * setter, so the fragment must exist first and both fields must be reachable from this package.
 */
package com.lannetia.offerwall.presentation.ironsource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IronSourceOfferwallFragment_MembersInjector implements MembersInjector<IronSourceOfferwallFragment> {
  private final Provider<IronSourceOfferwallViewModel> viewModelProvider;

  private final Provider<IronSourceOfferwallNavigator> navigatorProvider;

  public IronSourceOfferwallFragment_MembersInjector(
      Provider<IronSourceOfferwallViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<IronSourceOfferwallFragment> create(
      Provider<IronSourceOfferwallViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> navigatorProvider) {
    return new IronSourceOfferwallFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(IronSourceOfferwallFragment instance) {
    // The view model is set before the navigator. Each injectMembers call fetches values from the
    // providers again, so a second call reassigns both fields.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(IronSourceOfferwallFragment instance,
      IronSourceOfferwallViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(IronSourceOfferwallFragment instance,
      IronSourceOfferwallNavigator navigator) {
    instance.navigator = navigator;
  }
}
