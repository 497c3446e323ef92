/*
 * Supplies VideoStreamingFragment's view model from the activity-scoped store, so it gets the same
 * VideoStreamingSupervisorViewModelImpl instance as the main fragment in that activity.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VideoStreamingViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: VideoStreamingFragment,
            factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>
    ): IVideoStreamingViewModel {
        val model = ViewModelProvider(fragment.requireActivity(), factory)[VideoStreamingSupervisorViewModelImpl::class.java]
        return model
    }
}
