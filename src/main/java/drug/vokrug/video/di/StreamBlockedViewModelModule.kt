/*
 * Supplies the blocked-stream bottom sheet with two things. Its view model comes from a
 * fragment-owned ViewModelProvider and a Dagger-backed factory, and the StreamBlockedEventData it
 * shows is parsed from the fragment itself.
 */
package drug.vokrug.video.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheets.blocked.IStreamBlockedBottomSheetViewModel
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedBottomSheetArgsDelegate
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedBottomSheetViewModelImpl
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet
import drug.vokrug.videostreams.StreamBlockedEventData

@Module
class StreamBlockedViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: StreamBlockedInfoBottomSheet,
        factory: DaggerViewModelFactory<StreamBlockedBottomSheetViewModelImpl>
    ): IStreamBlockedBottomSheetViewModel {
        // The fragment is the owner, so the view model is kept for as long as this sheet's view
        // model store lasts.
        return ViewModelProvider(fragment, factory).get(StreamBlockedBottomSheetViewModelImpl::class.java)
    }

    @Provides
    fun provideArgs(fragment: StreamBlockedInfoBottomSheet): StreamBlockedEventData {
        // A fresh delegate reads the event data from the fragment each time this binding is
        // resolved, and this module does not cache the result.
        return StreamBlockedBottomSheetArgsDelegate().parseData(fragment)
    }
}
