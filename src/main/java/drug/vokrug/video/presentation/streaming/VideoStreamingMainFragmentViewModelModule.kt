/*
 * Supplies the main fragment's navigation view model. It is fetched from the hosting activity's
 * store, so the fragment must be attached, and sibling fragments in the same activity share the
 * instance.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VideoStreamingMainFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: VideoStreamingMainFragment,
            factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>
    ): IVideoStreamingNavigationViewModel {
        val model = ViewModelProvider(fragment.requireActivity(), factory)[VideoStreamingSupervisorViewModelImpl::class.java]
        return model
    }
}
