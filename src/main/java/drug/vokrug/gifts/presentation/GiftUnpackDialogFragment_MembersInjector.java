/*
 * Injects a GiftUnpackDialogFragment with a factory typed for a CleanPresenterStorage of the
 * unpack view and GiftUnpackPresenter, following Dagger's MembersInjector contract. It holds only
 * the provider received from create or the constructor; injectMembers pulls one factory from it
 * and leaves the assignment to the injector of DaggerBaseCleanDialogFragment.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftUnpackDialogFragment_MembersInjector implements MembersInjector<GiftUnpackDialogFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>>> daggerViewModelFactoryProvider;

  public GiftUnpackDialogFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<GiftUnpackDialogFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>>> daggerViewModelFactoryProvider) {
    return new GiftUnpackDialogFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftUnpackDialogFragment instance) {
    // The provider is queried per call, not cached here, so repeated injections may receive
    // different factory instances unless the provider is scoped.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
