/*
 * Injects the view-model factory into a ChooseMediaBottomSheet. The factory is typed for a
 * presenter storage that pairs the bottom sheet view with its presenter. The injection goes
 * through the static helper of DaggerBaseCleanCustomBottomSheetFragment's injector rather than the
 * plain fragment base, because this screen derives from the bottom sheet base class.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanCustomBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseMediaBottomSheet_MembersInjector implements MembersInjector<ChooseMediaBottomSheet> {
  /**
   * The view and presenter type arguments must match the pair the bottom sheet base class expects,
   * or the injector call below would not compile.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>>> daggerViewModelFactoryProvider;

  public ChooseMediaBottomSheet_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<ChooseMediaBottomSheet> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>>> daggerViewModelFactoryProvider) {
    return new ChooseMediaBottomSheet_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseMediaBottomSheet instance) {
    // The provider is read once per injection, and the result is stored by the base class helper,
    // not by a helper declared in this class.
    DaggerBaseCleanCustomBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
