/*
 * Supplies ExclusiveGiftFragment with its view model, kept per fragment by ViewModelProvider and
 * exposed as the interface, and with the stream id taken from its arguments.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment
import drug.vokrug.video.presentation.paid.ExclusiveGiftViewModelImpl
import drug.vokrug.video.presentation.paid.IExclusiveGiftViewModel

@Module
class ExclusiveGiftViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: ExclusiveGiftFragment,
        factory: DaggerViewModelFactory<ExclusiveGiftViewModelImpl>
    ): IExclusiveGiftViewModel {
        val viewModel = ViewModelProvider(fragment, factory)[ExclusiveGiftViewModelImpl::class.java]
        return viewModel
    }

    @Provides
    fun provideStreamId(fragment: ExclusiveGiftFragment): Long {
        // Throws when there is no arguments bundle. A missing BUNDLE_STREAM_ID key gives 0 instead
        // of an error.
        return fragment.requireArguments().getLong("BUNDLE_STREAM_ID", 0L)
    }
}
