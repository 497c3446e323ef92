/*
 * Clips a bitmap to a shape. The shape's path is filled in black on a blank ARGB_8888 bitmap of
 * the same size, and the source is then drawn through it so that only pixels inside the path
 * survive.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import drug.vokrug.IShapeProvider
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.Transformation

import java.util.Locale

internal data class ShapeTransformation(
    private val shape: IShapeProvider.IShape
) : Transformation {

    override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
        // An original shape needs no masking, so the input is returned and still counted as
        // applied.
        if (shape.original) return Pair(original, true)
        return try {
            val path = shape.createShape(Rect(0, 0, original.width, original.height))

            val bitmap = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
            }

            canvas.drawPath(path, paint)

            // SRC_IN keeps source pixels only where the black path left alpha, and everything
            // outside stays transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(original, 0f, 0f, paint)

            Pair(bitmap, true)
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
            // On out-of-memory the unmasked input comes back, flagged as not applied.
            Pair(original, false)
        }
    }

    override val description: String get() {
        return shape.name.lowercase(Locale.getDefault())
    }

}
