/*
 * Holds the timer text, image source and animation flag, plus default timing values, for the
 * exclusive-gift widget.
 */
package drug.vokrug.video.presentation.giftoffer.widget

import drug.vokrug.uikit.widget.image.ImageSource

data class StreamExclusiveGifWidgetViewState(
    val timerText: String,
    val source: ImageSource,
    val animate: Boolean,
    val animationDuration: Long = 600L,
    val animationInitialDelay: Long = 3000L,
    val animationDelay: Long = 600000L,
)
