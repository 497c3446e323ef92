/*
 * Completes injection of a GiftsListFragment by supplying the view-model factory for the list view
 * and GiftsListPresenter. create and the constructor only store the provider; the work is in
 * injectMembers, which draws one factory per call and lets DaggerBaseCleanFragment_MembersInjector
 * assign it.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftsListFragment_MembersInjector implements MembersInjector<GiftsListFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsListView, GiftsListPresenter>>> daggerViewModelFactoryProvider;

  public GiftsListFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsListView, GiftsListPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<GiftsListFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsListView, GiftsListPresenter>>> daggerViewModelFactoryProvider) {
    return new GiftsListFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftsListFragment instance) {
    // The base-fragment injector does the assignment, so this class needs no access to the
    // fragment's fields.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
