/*
 * Fills the injectable fields of an OfferwallContainerFragment that was created elsewhere, which
 * is how Dagger handles objects it does not construct itself. injectMembers() resolves a
 * navigation command provider and then the container view model, and writes each straight into the
 * fragment. The static inject methods let either field be set on its own.
 */
package com.lannetia.offerwall.presentation;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class OfferwallContainerFragment_MembersInjector implements MembersInjector<OfferwallContainerFragment> {
  private final Provider<INavigationCommandProvider> commandProvider;

  private final Provider<OfferwallContainerViewModel> viewModelProvider;

  public OfferwallContainerFragment_MembersInjector(
      Provider<INavigationCommandProvider> commandProvider,
      Provider<OfferwallContainerViewModel> viewModelProvider) {
    this.commandProvider = commandProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OfferwallContainerFragment instance) {
    injectCommandProvider(instance, commandProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<OfferwallContainerFragment> create(
      Provider<INavigationCommandProvider> commandProvider,
      Provider<OfferwallContainerViewModel> viewModelProvider) {
    return new OfferwallContainerFragment_MembersInjector(commandProvider, viewModelProvider);
  }

  public static void injectCommandProvider(OfferwallContainerFragment instance,
      INavigationCommandProvider commandProvider) {
    // The field is assigned directly from another class, so it must stay non-private in
    // OfferwallContainerFragment for this to compile.
    instance.commandProvider = commandProvider;
  }

  public static void injectViewModel(OfferwallContainerFragment instance,
      OfferwallContainerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
