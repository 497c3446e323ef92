/*
 * Gives a DaggerBaseCleanFragment its DaggerViewModelFactory by calling setDaggerViewModelFactory
 * on it. The factory is bound to CleanPresenterStorage of the fragment's view type V and presenter
 * type P, so a mismatched presenter fails to compile. injectMembers draws the factory from the
 * provider, and injectSetDaggerViewModelFactory takes one passed in.
 */
package drug.vokrug.clean.base.presentation;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class DaggerBaseCleanFragment_MembersInjector<
V extends CleanView, 
P extends BaseCleanPresenter<V>> implements MembersInjector<DaggerBaseCleanFragment<V,P>> {
  // Queried once per injectMembers call, never when this injector is constructed.
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider;

  public DaggerBaseCleanFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public void injectMembers(DaggerBaseCleanFragment<V,P> instance) {
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> MembersInjector<DaggerBaseCleanFragment<V,P>> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V,P>>> valueProvider) {
    return new DaggerBaseCleanFragment_MembersInjector<V,P>(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> void injectSetDaggerViewModelFactory(
      DaggerBaseCleanFragment<V,P> instance,
      DaggerViewModelFactory<CleanPresenterStorage<V,P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
