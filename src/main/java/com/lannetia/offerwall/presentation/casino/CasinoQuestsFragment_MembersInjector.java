/*
 * Injects a CasinoQuestsFragment's view model and IronSource offerwall navigator into its fields
 * after the fragment exists. injectMembers() resolves the view model first, then the navigator,
 * and assigns each one through the matching static method. Either static method can also be called
 * directly to set a single field.
 */
package com.lannetia.offerwall.presentation.casino;

import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class CasinoQuestsFragment_MembersInjector implements MembersInjector<CasinoQuestsFragment> {
  private final Provider<CasinoQuestsViewModel> viewModelProvider;

  private final Provider<IronSourceOfferwallNavigator> ironSourceNavigatorProvider;

  public CasinoQuestsFragment_MembersInjector(Provider<CasinoQuestsViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> ironSourceNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.ironSourceNavigatorProvider = ironSourceNavigatorProvider;
  }

  @Override
  public void injectMembers(CasinoQuestsFragment instance) {
    // If CasinoQuestsViewModel_Factory backs this provider, all seven of that factory's providers
    // are read at this point, so failures deep in that chain surface here.
    injectViewModel(instance, viewModelProvider.get());
    injectIronSourceNavigator(instance, ironSourceNavigatorProvider.get());
  }

  public static MembersInjector<CasinoQuestsFragment> create(
      Provider<CasinoQuestsViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> ironSourceNavigatorProvider) {
    return new CasinoQuestsFragment_MembersInjector(viewModelProvider, ironSourceNavigatorProvider);
  }

  public static void injectViewModel(CasinoQuestsFragment instance, CasinoQuestsViewModel viewModel) {
    // The field is assigned directly, so it must not be private in CasinoQuestsFragment.
    // Re-injection replaces the previous view model reference.
    instance.viewModel = viewModel;
  }

  public static void injectIronSourceNavigator(CasinoQuestsFragment instance,
      IronSourceOfferwallNavigator ironSourceNavigator) {
    instance.ironSourceNavigator = ironSourceNavigator;
  }
}
