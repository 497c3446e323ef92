/*
 * Holds the colours that the sale countdown timer is drawn with.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.ui.graphics.Color

data class SaleWithCountdownViewState(
    val gradient: List<Color>,
    val textColor: Color
)
