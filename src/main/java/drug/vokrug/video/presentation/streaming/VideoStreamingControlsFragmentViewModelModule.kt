/*
 * Dagger module that gives the controls fragment its view model as
 * IVideoStreamingControlsViewModel. It is fetched through a ViewModelProvider scoped to the
 * activity, so all callers in that activity receive the same VideoStreamingSupervisorViewModelImpl
 * instance.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VideoStreamingControlsFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(fragment: VideoStreamingControlsFragment, factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>): IVideoStreamingControlsViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(VideoStreamingSupervisorViewModelImpl::class.java)
    }

}
