/*
 * Supplies InstantGiftFragment with its view model, cached per fragment by ViewModelProvider, and
 * with the stream id read from its arguments bundle.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.paid.IInstantGiftViewModel
import drug.vokrug.video.presentation.paid.InstantGiftFragment
import drug.vokrug.video.presentation.paid.InstantGiftViewModelImpl

@Module
class InstantGiftViewModelModule {
    @Provides
    fun provideViewModel(fragment: InstantGiftFragment, factory: DaggerViewModelFactory<InstantGiftViewModelImpl>) : IInstantGiftViewModel {
        val viewModel = ViewModelProvider(fragment, factory)[InstantGiftViewModelImpl::class.java]
        return viewModel
    }
    @Provides
    fun provideStreamId(fragment: InstantGiftFragment): Long = fragment.requireArguments().getLong("BUNDLE_STREAM_ID", 0L)
}
