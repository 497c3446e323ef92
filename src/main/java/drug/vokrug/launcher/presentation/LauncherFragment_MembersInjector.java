/*
 * Gives a LauncherFragment its ILauncherViewModel through Dagger's MembersInjector contract.
 * Unlike the gift injectors, it provides the view model itself rather than a factory, and
 * injectMembers passes it to DaggerBaseFragment_MembersInjector.injectViewModel.
 */
package drug.vokrug.launcher.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class LauncherFragment_MembersInjector implements MembersInjector<LauncherFragment> {
  private final Provider<ILauncherViewModel> viewModelProvider;

  public LauncherFragment_MembersInjector(Provider<ILauncherViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LauncherFragment> create(Provider<ILauncherViewModel> viewModelProvider) {
    return new LauncherFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    // One get() is made per injection call.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
