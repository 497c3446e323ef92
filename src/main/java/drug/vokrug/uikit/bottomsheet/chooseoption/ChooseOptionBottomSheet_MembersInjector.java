/*
 * Performs member injection on a ChooseOptionBottomSheet. The one member it sets is the view-model
 * factory that creates the CleanPresenterStorage pairing IChooseOptionBottomSheetView with
 * ChooseOptionBottomSheetPresenter. The assignment itself is handed to
 * DaggerBaseCleanBottomSheetFragment's injector, so the base class decides where the factory is
 * stored.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseOptionBottomSheet_MembersInjector implements MembersInjector<ChooseOptionBottomSheet> {
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>>> viewModelFactoryProvider;

    public ChooseOptionBottomSheet_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>>> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ChooseOptionBottomSheet> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>>> viewModelFactoryProvider) {
        return new ChooseOptionBottomSheet_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ChooseOptionBottomSheet instance) {
        // The provider is queried on every injection, so injecting the same sheet twice may hand
        // it a different factory, depending on the provider's scope.
        DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }
}
