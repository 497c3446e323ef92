/*
 * Injects the view-model factory into a ChooseMediaViewerFragment. The factory is typed for a
 * presenter storage that pairs the viewer view with its presenter. Like the albums fragment, it
 * relies on the static helper of DaggerBaseCleanFragment's injector, so the field it fills belongs
 * to that base class.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseMediaViewerFragment_MembersInjector implements MembersInjector<ChooseMediaViewerFragment> {
  /**
   * Holds the provider until injection time. The factory's generic type fixes it to the viewer's
   * view and presenter pair.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaViewerView, ChooseMediaViewerPresenter>>> daggerViewModelFactoryProvider;

  public ChooseMediaViewerFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaViewerView, ChooseMediaViewerPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<ChooseMediaViewerFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaViewerView, ChooseMediaViewerPresenter>>> daggerViewModelFactoryProvider) {
    return new ChooseMediaViewerFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseMediaViewerFragment instance) {
    // Each injectMembers call reads one factory from the provider and passes it to the base class
    // helper, which is the only assignment this injector makes.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
