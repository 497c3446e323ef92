/*
 * Provides the VIP stream-gift-unavailable bottom sheet's view model and three values read from
 * the fragment's arguments bundle: whether VIP is hidden, the gift's VIP level code and the gift
 * id.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.IVipStreamGiftUnavailableBottomSheetViewModel
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetViewModel

@Module
class VipStreamGiftsUnavailableViewModelModule {
    /**
     * The fragment owns the ViewModelStore, so repeated requests for the same fragment instance
     * reuse one view model.
     */
    @Provides
    fun provideViewModel(
        fragment: VipStreamGiftUnavailableBottomSheetFragment,
        factory: DaggerViewModelFactory<VipStreamGiftUnavailableBottomSheetViewModel>,
    ): IVipStreamGiftUnavailableBottomSheetViewModel =
        ViewModelProvider(fragment, factory)[VipStreamGiftUnavailableBottomSheetViewModel::class.java]

    /**
     * Each argument provider throws via requireArguments if the fragment has no bundle; a missing
     * key falls back to false or 0.
     */
    @Provides
    fun provideIsVipHidden(fragment: VipStreamGiftUnavailableBottomSheetFragment): Boolean =
        fragment.requireArguments().getBoolean("IsVipHidden", false)

    @Provides
    fun provideGiftVipLevelCode(fragment: VipStreamGiftUnavailableBottomSheetFragment): Long =
        fragment.requireArguments().getLong("GiftVipLevelCode", 0)

    @Provides
    fun provideGiftId(fragment: VipStreamGiftUnavailableBottomSheetFragment): Long =
        fragment.requireArguments().getLong("GiftIdExtra", 0)
}
