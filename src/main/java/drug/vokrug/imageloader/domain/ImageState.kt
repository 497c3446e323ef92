/*
 * Snapshot of loading one reference under a transformation: its stage, a bitmap that may be null,
 * and a fast-cache flag.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap

data class ImageState(
        val ref: ImageReference,
        val transformation: Transformation,
        val state: ImageState.State,
        val image: Bitmap?,
        val fromFastCache: Boolean = false) {

    enum class State {
        PENDING,
        PROCESSING,
        COMPLETE,
        ERROR
    }
}
