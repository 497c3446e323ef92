/*
 * Injects a TextEditBottomSheet with the factory it uses to get the CleanPresenterStorage pairing
 * ITextEditBottomSheetView with TextEditBottomSheetPresenter. injectMembers fetches the factory
 * from its provider and passes it to the base bottom-sheet fragment's injector, which performs the
 * assignment.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class TextEditBottomSheet_MembersInjector implements MembersInjector<TextEditBottomSheet> {
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>> viewModelFactoryProvider;

    public TextEditBottomSheet_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TextEditBottomSheet> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>> viewModelFactoryProvider) {
        return new TextEditBottomSheet_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(TextEditBottomSheet instance) {
        // Nothing specific to TextEditBottomSheet is set here, only the base-class member, once
        // per injectMembers call.
        DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }
}
