/*
 * Carries one image-processing step: an optional thumbnail, the final dimensions, and an optional
 * processed stream.
 */
package drug.vokrug.messaging.chat.data

import android.graphics.Bitmap

import java.io.InputStream

data class ImageProcessingState(
        val thumbnail: Bitmap?,
        val width: Int,
        val height: Int,
        val processedStream: InputStream?
)
