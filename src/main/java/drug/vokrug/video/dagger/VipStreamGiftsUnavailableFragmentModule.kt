/*
 * Registers a Dagger Android injector for the VIP stream-gift-unavailable bottom sheet, generating
 * the subcomponent that member-injects it.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment

@Module
abstract class VipStreamGiftsUnavailableFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeBottomSheet(): VipStreamGiftUnavailableBottomSheetFragment
}
