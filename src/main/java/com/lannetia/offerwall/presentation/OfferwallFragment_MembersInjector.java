/*
 * Fills the viewModel and navigator fields of an OfferwallFragment from two providers.
 * injectMembers takes one value from each provider and assigns the view model first, then the
 * navigator, through the static helpers. The helpers write the fields directly and can also be
 * called with values the caller already has.
 */
package com.lannetia.offerwall.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferwallFragment_MembersInjector implements MembersInjector<OfferwallFragment> {
  private final Provider<OfferwallViewModel> viewModelProvider;

  private final Provider<IronSourceOfferwallNavigator> navigatorProvider;

  public OfferwallFragment_MembersInjector(Provider<OfferwallViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OfferwallFragment> create(
      Provider<OfferwallViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> navigatorProvider) {
    return new OfferwallFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(OfferwallFragment instance) {
    // Each call takes new values from the providers, so injecting the same fragment twice may
    // replace both fields.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(OfferwallFragment instance, OfferwallViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(OfferwallFragment instance,
      IronSourceOfferwallNavigator navigator) {
    instance.navigator = navigator;
  }
}
