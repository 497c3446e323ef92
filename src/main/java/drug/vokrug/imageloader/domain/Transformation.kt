/*
 * A bitmap transform returns a result plus a Boolean flag; NONE returns the input unchanged with
 * true and an empty description.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap

interface Transformation {

    fun apply(original: Bitmap): Pair<Bitmap, Boolean>

    val description: String

    fun needAlphaSupport() = true

    companion object {
        val NONE = object : Transformation {
            override fun apply(original: Bitmap): Pair<Bitmap, Boolean> = Pair(original, true)
            override val description = ""
        }
    }
}
