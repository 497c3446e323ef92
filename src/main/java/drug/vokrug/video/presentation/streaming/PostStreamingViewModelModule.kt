/*
 * Dagger module that supplies IVideoStreamingNavigationViewModel to PostStreamingFragment using
 * VideoStreamingSupervisorViewModelImpl.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingFragment

@Module
class PostStreamingViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: PostStreamingFragment,
        factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>
    ): IVideoStreamingNavigationViewModel {
        // Because the activity is the owner, the fragment shares one supervisor instance with the
        // activity. requireActivity throws if the fragment is not attached.
        return ViewModelProviders.of(
            fragment.requireActivity(),
            factory
        ).get(VideoStreamingSupervisorViewModelImpl::class.java)
    }
}
