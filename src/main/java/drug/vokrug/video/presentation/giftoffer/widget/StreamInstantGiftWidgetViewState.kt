/*
 * Carries the gift image and its integer cost for StreamInstantGiftWidget.
 */
package drug.vokrug.video.presentation.giftoffer.widget

import drug.vokrug.uikit.widget.image.ImageSource

data class StreamInstantGiftWidgetViewState(
    val giftSource: ImageSource,
    val cost: Int,
)
