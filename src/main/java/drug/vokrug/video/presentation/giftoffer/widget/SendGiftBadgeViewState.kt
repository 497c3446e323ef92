/*
 * Immutable state bundling a gift image source, an integer cost and a long timeout.
 */
package drug.vokrug.video.presentation.giftoffer.widget

import drug.vokrug.uikit.widget.image.ImageSource

data class SendGiftBadgeViewState(
    val giftSource: ImageSource,
    val cost: Int,
    val timeout: Long
)
