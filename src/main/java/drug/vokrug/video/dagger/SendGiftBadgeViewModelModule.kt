/*
 * Supplies the send-gift-badge screen with its view model and the stream id it works on, both
 * taken from the SendGiftBadgeFragment being injected.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.paid.ISendGiftBadgeViewModel
import drug.vokrug.video.presentation.paid.SendGiftBadgeFragment
import drug.vokrug.video.presentation.paid.SendGiftBadgeViewModelImpl

@Module
class SendGiftBadgeViewModelModule {

    /**
     * The view model is keyed on the fragment, so the same instance comes back across
     * configuration changes until the fragment's store is cleared.
     */
    @Provides
    fun provideViewModel(
        fragment: SendGiftBadgeFragment,
        factory: DaggerViewModelFactory<SendGiftBadgeViewModelImpl>
    ): ISendGiftBadgeViewModel =
            ViewModelProvider(fragment, factory)[SendGiftBadgeViewModelImpl::class.java]


    /**
     * A missing key yields 0L, while a fragment with no arguments bundle throws from
     * requireArguments.
     */
    @Provides
    fun provideStreamId(fragment: SendGiftBadgeFragment): Long =
        fragment.requireArguments().getLong("BUNDLE_STREAM_ID", 0L)
}
