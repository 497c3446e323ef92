/*
 * Supplies the diamond-paid fragment's view model and stream id, both derived from the injected
 * fragment itself.
 */
package drug.vokrug.video.presentation.paid

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.dagger.PresentationScope

@Module
class DiamondPaidsFragmentViewModelModule {

    @PresentationScope
    @Provides
    fun provideViewModelInterface(
        fragment: VideoStreamDiamondPaidFragment,
        factory: DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>
    ): IVideoStreamDiamondPaidFragmentViewModel {
        // A fragment-scoped ViewModelProvider keeps one instance across configuration changes,
        // created through the Dagger factory.
        return ViewModelProvider(fragment, factory)
            .get(VideoStreamDiamondPaidFragmentViewModelImpl::class.java)
    }

    @Provides
    @PresentationScope
    fun provideStreamId(fragment: VideoStreamDiamondPaidFragment): Long {
        // Yields 0 when arguments are absent; Bundle.getLong also returns 0 for a missing key.
        return fragment.arguments?.getLong(VideoStreamDiamondPaidFragment.BUNDLE_STREAM_ID) ?: 0
    }
}
