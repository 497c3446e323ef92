/*
 * Injects the view-model factory into a ChooseMediaAlbumsFragment. The factory is typed for a
 * presenter storage that pairs the albums view with its presenter. The class declares no injection
 * helper of its own and delegates to the static helper of DaggerBaseCleanFragment's injector, so
 * the value is stored wherever that base class keeps it.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseMediaAlbumsFragment_MembersInjector implements MembersInjector<ChooseMediaAlbumsFragment> {
  /**
   * The generic type ties the factory to this screen's view and presenter pair, so a factory built
   * for another pair would not compile here.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>>> daggerViewModelFactoryProvider;

  public ChooseMediaAlbumsFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<ChooseMediaAlbumsFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>>> daggerViewModelFactoryProvider) {
    return new ChooseMediaAlbumsFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseMediaAlbumsFragment instance) {
    // One value is taken from the provider per injection and handed to the base class helper,
    // which makes this the fragment's only injected member.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
