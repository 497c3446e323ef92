/*
 * Supplies the values the queue view model depends on, all taken from the fragment. The stream id
 * and streamer flag are read back from the arguments bundle that
 * StreamAnimationsQueueFragment.create writes.
 */
package drug.vokrug.video.presentation.vip.animations.di

import androidx.lifecycle.ViewModelProvider

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.vip.animations.presentation.IStreamAnimationsQueueViewModel
import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment
import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueViewModel

class StreamAnimationsQueueViewModelModule {

    fun provideIsForStreamer(fragment: StreamAnimationsQueueFragment): Boolean {
        // requireArguments throws if the fragment has no arguments bundle; a missing key yields
        // false.
        return fragment.requireArguments().getBoolean(StreamAnimationsQueueFragment.IS_FOR_STREAMER, false)
    }

    fun provideStreamId(fragment: StreamAnimationsQueueFragment): Long {
        // A missing key yields 0L.
        return fragment.requireArguments().getLong(StreamAnimationsQueueFragment.BUNDLE_STREAM_ID, 0L)
    }

    fun provideViewModel(fragment: StreamAnimationsQueueFragment, factory: DaggerViewModelFactory<StreamAnimationsQueueViewModel>): IStreamAnimationsQueueViewModel {
        // The fragment is the store owner, so later calls for the same fragment return the same
        // instance.
        return ViewModelProvider(fragment, factory).get(StreamAnimationsQueueViewModel::class.java)
    }
}
