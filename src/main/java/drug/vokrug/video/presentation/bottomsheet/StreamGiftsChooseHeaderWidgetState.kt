/*
 * Groups the gift balance with flags for whether diamonds and coins are shown.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.runtime.Stable

@Stable
data class StreamGiftsChooseHeaderWidgetState(
    val balance: GiftsChooseBalanceData,
    val showDiamonds: Boolean,
    val showCoins: Boolean
)
