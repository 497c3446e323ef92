/*
 * Builds a paid fragment's dependencies from that fragment: the stream id and streamer flag come
 * from its arguments. The view model is scoped to the fragment, and the navigator to its host
 * activity.
 */
package drug.vokrug.video.presentation.paid

import androidx.lifecycle.ViewModelProvider

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator

class TtsPaidsFragmentViewModelModule {

    /**
     * Gives 0 both when there are no arguments and when the key is absent.
     */
    fun provideStreamId(fragment: VideoStreamTtsPaidFragment): Long =
        fragment.arguments?.getLong("BUNDLE_STREAM_ID", 0) ?: 0

    /**
     * Gives false when there are no arguments or no stored flag.
     */
    fun provideIsForStreamer(fragment: VideoStreamTtsPaidFragment): Boolean =
        fragment.arguments?.getBoolean("BUNDLE_IS_FOR_STREAMER") ?: false

    fun provideViewModelInterface(
        fragment: VideoStreamTtsPaidFragment,
        factory: DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>
    ): IVideoStreamTtsPaidFragmentViewModel =
        ViewModelProvider(fragment, factory)[VideoStreamTtsPaidFragmentViewModelImpl::class.java]

    /**
     * With the activity as owner, every fragment of that activity gets the same navigator
     * instance. This call throws if the fragment is not attached.
     */
    fun provideCommandNavigator(
        fragment: VideoStreamTtsPaidFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator =
        ViewModelProvider(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
}
