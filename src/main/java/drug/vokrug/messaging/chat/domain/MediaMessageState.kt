package drug.vokrug.messaging.chat.domain

import android.graphics.Bitmap

/**
 * What a photo or video message shows: its preview (blurred when [previewHasBlur]), the preview's
 * aspect ratio, whether the media is still there and still loading, and what a tap does.
 */
data class MediaMessageState(
    val preview: Bitmap?,
    val ratio: Float,
    val previewHasBlur: Boolean,
    val mediaAvailable: Boolean,
    val loading: Boolean,
    val action: () -> Unit = {}
)
