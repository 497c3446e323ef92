/*
 * Gives a DaggerBaseCleanBottomSheetFragment its DaggerViewModelFactory through the
 * setDaggerViewModelFactory setter. The factory is typed to CleanPresenterStorage with the same
 * view type V and presenter type P as the fragment, so the fragment can only receive storages of a
 * matching presenter. injectMembers takes the factory from the provider, while
 * injectSetDaggerViewModelFactory accepts one directly.
 */
package drug.vokrug.clean.base.presentation;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class DaggerBaseCleanBottomSheetFragment_MembersInjector<
V extends CleanView, 
P extends BaseCleanPresenter<V>> implements MembersInjector<DaggerBaseCleanBottomSheetFragment<V,P>> {
  // Source of the view-model factory; get() runs once for every injectMembers call and never in
  // the constructor.
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider;

  public DaggerBaseCleanBottomSheetFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public void injectMembers(DaggerBaseCleanBottomSheetFragment<V,P> instance) {
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> MembersInjector<DaggerBaseCleanBottomSheetFragment<V,P>> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    return new DaggerBaseCleanBottomSheetFragment_MembersInjector<V,P>(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> void injectSetDaggerViewModelFactory(
      DaggerBaseCleanBottomSheetFragment<V,P> instance,
      DaggerViewModelFactory<CleanPresenterStorage<V,P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
