/*
 * Merges child bitmaps, any possibly null, into one transformed Bitmap.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap

interface ISplitImageStrategy {

    val description: String

    fun getSplitImage(childImagesState: List<Bitmap?>, transformation: Transformation): Bitmap
}
