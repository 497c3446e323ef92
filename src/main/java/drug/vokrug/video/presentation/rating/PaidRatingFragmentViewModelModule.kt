/*
 * Supplies the paid rating fragment's view model, scoped to that fragment through the Dagger
 * factory, and the stream id taken from its arguments.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class PaidRatingFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(fragment: VideoStreamRatingFragment, factory: DaggerViewModelFactory<VideoStreamRatingViewModelImpl>): IVideoStreamRatingViewModel {
        return ViewModelProviders.of(fragment, factory).get(VideoStreamRatingViewModelImpl::class.java) as IVideoStreamRatingViewModel
    }

    @Provides
    fun provideStreamId(fragment: VideoStreamRatingFragment): Long = fragment.arguments?.getLong("BUNDLE_STREAM_ID", 0) ?: 0
}
