/*
 * Image-loader transformation that blurs a bitmap. apply copies its pixels into an int array and
 * runs two rounds of a horizontal and then a vertical box blur, passing the data back and forth
 * between two arrays. It then writes the result into a new ARGB_8888 bitmap. The Boolean in the
 * returned pair reports whether the blur succeeded. description returns "blur" plus the radius,
 * such as "blur8".
 */
package drug.vokrug.image

import android.graphics.Bitmap
import drug.vokrug.imageloader.domain.Transformation

/**
 * Blurs a bitmap with a box blur of [radius] pixels, run twice over rows and columns, which comes
 * close to a gaussian blur. A radius below 1 leaves the bitmap as it is.
 */
internal data class BlurTransformation(private val radius: Int) : Transformation {

    override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
        // A radius below 1 returns the original bitmap, still marked as successful.
        if (radius < 1) return Pair(original, true)
        return try {
            val width = original.width
            val height = original.height
            // Each array holds width*height ints, so a 1000x1000 bitmap needs about 8 MB for the
            // two arrays.
            val pixels = IntArray(width * height)
            original.getPixels(pixels, 0, width, 0, 0, width, height)
            val buffer = IntArray(pixels.size)
            repeat(2) {
                boxBlur(pixels, buffer, width, height, radius, horizontal = true)
                // Each round ends with its output back in pixels, which is the array written out
                // below.
                boxBlur(buffer, pixels, width, height, radius, horizontal = false)
            }
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            result.setPixels(pixels, 0, width, 0, 0, width, height)
            Pair(result, true)
        } catch (e: OutOfMemoryError) {
            // When memory runs out, the original comes back marked false.
            Pair(original, false)
        }
    }

    override val description: String
        get() = "blur$radius"

    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            var a = 0
            var red = 0
            var green = 0
            var blue = 0
            fun at(i: Int): Int {
                // Positions past either end are clamped to the edge pixel: with r=2, i=0 reads
                // indices 0,0,0,1,2.
                val c = i.coerceIn(0, length - 1)
                return if (horizontal) src[line * width + c] else src[c * width + line]
            }
            // Primes the sums with the 2r+1 pixels of the window centred on position 0.
            for (i in -r..r) {
                val p = at(i)
                a += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF
            }
            val n = 2 * r + 1
            for (i in 0 until length) {
                // Each channel is the window sum divided by n, truncated. Alpha uses ushr, so the
                // sign bit is not spread.
                val out = ((a / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
                if (horizontal) dst[line * width + i] = out else dst[i * width + line] = out
                // The window slides by one pixel: the one entering at i+r+1 is added and the one
                // leaving at i-r is removed, so the sums now match the window centred on i+1.
                val add = at(i + r + 1)
                val remove = at(i - r)
                a += (add ushr 24) - (remove ushr 24)
                red += ((add shr 16) and 0xFF) - ((remove shr 16) and 0xFF)
                green += ((add shr 8) and 0xFF) - ((remove shr 8) and 0xFF)
                blue += (add and 0xFF) - (remove and 0xFF)
            }
        }
    }
}
