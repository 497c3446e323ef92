package drug.vokrug.messaging.chat.domain

import android.graphics.Bitmap

/**
 * The image of a media message or sticker as far as it is loaded. The bitmap is read through
 * [getBitmap] only when it is needed; [mediaAvailable] is false for media the server no longer
 * holds, and [loading] is true while the image is still on its way.
 */
data class MediaImageState(
    val getBitmap: () -> Bitmap?,
    val mediaAvailable: Boolean,
    val loading: Boolean
) {
    /**
     * Not cached: each read calls getBitmap again. Equality compares the lambda, not the bitmap.
     */
    val preview: Bitmap?
        get() = getBitmap()
}
