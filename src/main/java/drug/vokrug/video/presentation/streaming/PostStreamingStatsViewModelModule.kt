/*
 * Dagger module for the post-streaming stats fragment, supplying its view model interface and the
 * stream id read from its arguments.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment
import javax.inject.Named

@Module
class PostStreamingStatsViewModelModule {

    @Provides
    fun provideViewModelInterface(fragment: PostStreamingStatsFragment, factory: DaggerViewModelFactory<StreamingStatsViewModelImpl>)
            : IStreamingStatsViewModel {
        // The view model is scoped to the hosting activity, so fragments in that activity share
        // one instance.
        return ViewModelProviders.of(fragment.requireActivity(), factory).get(StreamingStatsViewModelImpl::class.java)
    }

    @Provides
    @Named("streamId")
    fun provideStreamId(fragment: PostStreamingStatsFragment): Long = fragment.arguments?.getLong("stream_id") ?: 0
}
