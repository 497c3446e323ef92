package drug.vokrug.clean.base.presentation;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class DaggerBaseCleanCustomBottomSheetFragment_MembersInjector<
V extends CleanView, 
P extends BaseCleanPresenter<V>> implements MembersInjector<DaggerBaseCleanCustomBottomSheetFragment<V,P>> {
  // Source of the view-model factory; the constructor only stores it, and each injectMembers call
  // asks it for a value.
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider;

  public DaggerBaseCleanCustomBottomSheetFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public void injectMembers(DaggerBaseCleanCustomBottomSheetFragment<V,P> instance) {
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> MembersInjector<DaggerBaseCleanCustomBottomSheetFragment<V,P>> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    return new DaggerBaseCleanCustomBottomSheetFragment_MembersInjector<V,P>(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> void injectSetDaggerViewModelFactory(
      DaggerBaseCleanCustomBottomSheetFragment<V,P> instance,
      DaggerViewModelFactory<CleanPresenterStorage<V,P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
