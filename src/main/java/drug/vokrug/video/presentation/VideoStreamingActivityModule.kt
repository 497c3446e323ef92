/*
 * A Dagger provider for the navigation view-model interface.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl

@Module
class VideoStreamingActivityModule {

    /**
     * Resolves through ViewModelProvider scoped to the activity, so with the same factory it
     * returns the instance onCreate also obtains, not a new one.
     */
    @Provides
    fun provideViewModel(activity: VideoStreamingActivity, factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>): IVideoStreamingNavigationViewModel {
        return ViewModelProvider(activity, factory).get(VideoStreamingSupervisorViewModelImpl::class.java)
    }
}
