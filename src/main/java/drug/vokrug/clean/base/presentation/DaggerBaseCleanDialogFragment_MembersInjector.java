/*
 * Gives a DaggerBaseCleanDialogFragment its DaggerViewModelFactory through the fragment's
 * setDaggerViewModelFactory setter. The factory is bound to CleanPresenterStorage of the
 * fragment's own view type V and presenter type P, so types must match at compile time.
 * injectMembers draws the factory from the provider; injectSetDaggerViewModelFactory takes one the
 * caller holds.
 */
package drug.vokrug.clean.base.presentation;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class DaggerBaseCleanDialogFragment_MembersInjector<
V extends CleanView, 
P extends BaseCleanPresenter<V>> implements MembersInjector<DaggerBaseCleanDialogFragment<V,P>> {
  // Read only inside injectMembers, once per call; the constructor just keeps the reference.
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider;

  public DaggerBaseCleanDialogFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public void injectMembers(DaggerBaseCleanDialogFragment<V,P> instance) {
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> MembersInjector<DaggerBaseCleanDialogFragment<V,P>> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    return new DaggerBaseCleanDialogFragment_MembersInjector<V,P>(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> void injectSetDaggerViewModelFactory(
      DaggerBaseCleanDialogFragment<V,P> instance,
      DaggerViewModelFactory<CleanPresenterStorage<V,P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
