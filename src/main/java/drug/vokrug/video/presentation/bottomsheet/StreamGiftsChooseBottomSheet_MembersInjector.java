/*
 * Fills a StreamGiftsChooseBottomSheet's dependencies by taking a view-model factory, typed for a
 * CleanPresenterStorage that pairs IGiftsChooseView with StreamGiftsChooseBottomSheetPresenter,
 * from its provider and handing it to the base bottom-sheet injector's setter.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class StreamGiftsChooseBottomSheet_MembersInjector implements MembersInjector<StreamGiftsChooseBottomSheet> {
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>>> viewModelFactoryProvider;

    public StreamGiftsChooseBottomSheet_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>>> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<StreamGiftsChooseBottomSheet> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>>> viewModelFactoryProvider) {
        return new StreamGiftsChooseBottomSheet_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(StreamGiftsChooseBottomSheet instance) {
        // Resolves the provider on every injectMembers call, so each injected sheet receives
        // whatever instance the provider returns at that moment; the assignment itself lives in
        // DaggerBaseCleanBottomSheetFragment_MembersInjector.
        DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
