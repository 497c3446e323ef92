/*
 * Contract the VIP-gift-unavailable sheet uses to read its observable view state and to switch VIP
 * visibility on when the user confirms.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.model.VipStreamGiftUnavailableViewState

interface IVipStreamGiftUnavailableBottomSheetViewModel {

    fun enableVipVisibility()

    @Composable
    fun getViewState(): State<VipStreamGiftUnavailableViewState>
}
