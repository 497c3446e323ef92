/*
 * Holds a bitmap for a split reference; fromFastCache defaults to false.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap

data class SplitImageState(
        val ref: SplitImageReference,
        val image: Bitmap,
        val fromFastCache: Boolean = false
)
