/*
 * Provides the streamer fans view model, scoped to StreamerFansListBottomSheet, and the stream id
 * read from that sheet's arguments.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet

@Module
class StreamerFansViewModelModule {
    @Provides
    fun provideViewModel(fragment: StreamerFansListBottomSheet,
                         factory: DaggerViewModelFactory<StreamerFansViewModelImpl>): IStreamerFansViewModel {
        // Keyed on the sheet, so recreating the sheet returns the same view model while its store
        // lives.
        return ViewModelProvider(fragment, factory)[StreamerFansViewModelImpl::class.java]
    }

    @Provides
    fun provideStreamId(fragment: StreamerFansListBottomSheet): Long {
        // Missing arguments or a missing "stream_id" key both give 0.
        return fragment.arguments?.getLong("stream_id") ?: 0L
    }
}
