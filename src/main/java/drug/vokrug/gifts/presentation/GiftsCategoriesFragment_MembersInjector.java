/*
 * Gives a GiftsCategoriesFragment its DaggerViewModelFactory of CleanPresenterStorage for the
 * categories view and GiftsCategoriesPresenter. It keeps one provider and, on each injectMembers,
 * passes a newly obtained factory to DaggerBaseCleanFragment_MembersInjector, the plain-fragment
 * counterpart of the dialog injectors.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftsCategoriesFragment_MembersInjector implements MembersInjector<GiftsCategoriesFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>>> daggerViewModelFactoryProvider;

  public GiftsCategoriesFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<GiftsCategoriesFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>>> daggerViewModelFactoryProvider) {
    return new GiftsCategoriesFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftsCategoriesFragment instance) {
    // No null checks happen here; a null instance or factory is passed straight through to the
    // base injector.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
