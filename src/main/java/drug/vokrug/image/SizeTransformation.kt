/*
 * Wraps scaleAndCrop as a Transformation. The stored limits and crop mode are passed on as
 * doubles, and any throwable is logged and turned into the untouched input flagged as not applied.
 */
package drug.vokrug.image

import android.graphics.Bitmap

import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation

internal data class SizeTransformation(
    private val maxReqWidth: Int,
    private val maxReqHeight: Int,
    private val scaleCrop: ImageScaleCrop,
    private val forceScale: Boolean = false
) : Transformation {

    override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
        return try {
            scaleAndCrop(original, maxReqWidth.toDouble(), maxReqHeight.toDouble(), scaleCrop, forceScale)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            Pair(original, false)
        }
    }

    override val description: String get() {
        // For example, 200, 100 and CROP_CENTER give 200x100_CROP_CENTER.
        return "${maxReqWidth}x${maxReqHeight}_${scaleCrop.name}"
    }
}
