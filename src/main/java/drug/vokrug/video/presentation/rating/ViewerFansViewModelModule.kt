/*
 * Provides the viewer fans view model, scoped to StreamViewerFansListBottomSheet, the stream id
 * from that sheet's navigation args, and a CommandNavigatorViewModel held at activity scope for
 * navigation.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetArgs

@Module
class ViewerFansViewModelModule {
    @Provides
    fun provideViewModel(fragment: StreamViewerFansListBottomSheet,
                         factory: DaggerViewModelFactory<ViewerFansViewModelImpl>): IViewerFansViewModel {
        // Scoped to the sheet, so the view model is shared across recreation of the sheet and
        // cleared along with the sheet's store.
        return ViewModelProvider(fragment, factory)[ViewerFansViewModelImpl::class.java]
    }

    @Provides
    fun provideStreamId(fragment: StreamViewerFansListBottomSheet):Long {
        // Parses the sheet's generated args class; without arguments the stream id falls back to
        // 0.
        return fragment.arguments?.let { StreamViewerFansListBottomSheetArgs.fromBundle(it) }?.streamId ?: 0L
    }

    @Provides
    fun provideNavigationCommandProvider(fragment: StreamViewerFansListBottomSheet,
                                         factory: DaggerViewModelFactory<CommandNavigatorViewModel>): INavigationCommandProvider {
        // Taken from the activity's store rather than the sheet's, so it outlives the sheet and is
        // shared with other screens of that activity.
        return ViewModelProvider(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
    }

    @Provides
    fun provideCommandNavigator(
            fragment: StreamViewerFansListBottomSheet,
            factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator {
        // Same activity store and same class as the provider above, so the provider and this
        // navigator resolve to one CommandNavigatorViewModel instance.
        return ViewModelProvider(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
    }
}
