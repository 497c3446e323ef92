/*
 * Supplies the paid fragment's stream id and its view model.
 */
package drug.vokrug.video.presentation.paid

import androidx.lifecycle.ViewModelProvider

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

class PaidsFragmentViewModelModule {

    /**
     * Returns 0 when the arguments are absent or lack the key.
     */
    fun provideStreamId(fragment: VideoStreamPaidFragment): Long =
            fragment.arguments?.getLong("BUNDLE_STREAM_ID", 0L) ?: 0L

    /**
     * The view model is scoped to the fragment, so repeated calls reuse one instance, which
     * callers see only through the interface.
     */
    fun provideViewModelInterface(
            fragment: VideoStreamPaidFragment,
            factory: DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>
    ): IVideoStreamPaidFragmentViewModel =
            ViewModelProvider(fragment, factory)[VideoStreamPaidFragmentViewModelImpl::class.java]
}
