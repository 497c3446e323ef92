/*
 * Fills in the injected members of a GiftsChooseBottomSheet. Its only dependency is a
 * DaggerViewModelFactory over CleanPresenterStorage for the gifts view and presenter.
 * injectMembers does not set anything itself: it hands the resolved factory to the base
 * bottom-sheet fragment's injector, which owns the setter.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftsChooseBottomSheet_MembersInjector implements MembersInjector<GiftsChooseBottomSheet> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, GiftsChooseBottomSheetPresenter>>> daggerViewModelFactoryProvider;

  public GiftsChooseBottomSheet_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, GiftsChooseBottomSheetPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<GiftsChooseBottomSheet> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, GiftsChooseBottomSheetPresenter>>> daggerViewModelFactoryProvider) {
    return new GiftsChooseBottomSheet_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftsChooseBottomSheet instance) {
    // The provider is resolved on each injectMembers call, so each injected sheet gets whatever
    // instance the provider's scope yields.
    DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
