/*
 * Injects an IStreamerFansViewModel into a StreamerFansListBottomSheet through the view-model hook
 * of DaggerBottomSheetDialogFragment_MembersInjector.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.video.presentation.rating.IStreamerFansViewModel;

import javax.inject.Provider;

public final class StreamerFansListBottomSheet_MembersInjector implements MembersInjector<StreamerFansListBottomSheet> {
    private final Provider<IStreamerFansViewModel> viewModelProvider;

    public StreamerFansListBottomSheet_MembersInjector(Provider<IStreamerFansViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<StreamerFansListBottomSheet> create(Provider<IStreamerFansViewModel> viewModelProvider) {
        return new StreamerFansListBottomSheet_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(StreamerFansListBottomSheet instance) {
        // The provider is queried at each injection, not when this injector is constructed, so
        // creating the injector resolves nothing; each sheet gets the value returned at its own
        // injection.
        DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
