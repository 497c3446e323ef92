/*
 * Fills in the view-model factory of a GiftInfoDialogFragment through Dagger's MembersInjector
 * contract. The provider given at construction is kept, and on each injectMembers call it is asked
 * for a factory, which is passed to
 * DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftInfoDialogFragment_MembersInjector implements MembersInjector<GiftInfoDialogFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftInfoView, GiftInfoPresenter>>> daggerViewModelFactoryProvider;

  public GiftInfoDialogFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftInfoView, GiftInfoPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<GiftInfoDialogFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftInfoView, GiftInfoPresenter>>> daggerViewModelFactoryProvider) {
    return new GiftInfoDialogFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftInfoDialogFragment instance) {
    // get() runs on every injection, so whether two dialogs share one factory depends on the
    // provider's scope.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
