/*
 * Combines up to four bitmaps into one image laid out as a grid of cells, then runs the composite
 * through the given transformation. getSplitImage sizes the canvas from the first non-null bitmap
 * and asks getRectArray for cells based on the list size. cutBitmap center-crops each bitmap to
 * its cell's proportions before it is drawn. getChildRect places the cells with splitMargin pixels
 * of gap between them.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import drug.vokrug.imageloader.domain.ISplitImageStrategy
import drug.vokrug.imageloader.domain.Transformation


import drug.vokrug.uikit.widget.shape.SplitGravity.SPLIT_LEFT
import drug.vokrug.uikit.widget.shape.SplitGravity.SPLIT_LEFT_BOTTOM
import drug.vokrug.uikit.widget.shape.SplitGravity.SPLIT_LEFT_TOP
import drug.vokrug.uikit.widget.shape.SplitGravity.SPLIT_RIGHT
import drug.vokrug.uikit.widget.shape.SplitGravity.SPLIT_RIGHT_BOTTOM
import drug.vokrug.uikit.widget.shape.SplitGravity.SPLIT_RIGHT_TOP

import kotlin.math.max

class ChatSplitImageStrategyImpl : ISplitImageStrategy {

    /**
     * Gap in pixels left between neighbouring cells; getChildRect takes it off the total before
     * halving.
     */
    private val splitMargin = 2

    override fun getSplitImage(childImagesState: List<Bitmap?>, transformation: Transformation): Bitmap {
        // Throws IllegalStateException when the list is empty or every entry is null, before
        // anything is allocated.
        val parentRect = getBitmapRect(childImagesState)
        val parentBitmap = Bitmap.createBitmap(parentRect.width(), parentRect.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(parentBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // zip stops at the shorter side, so sizes above four draw only the first four bitmaps; a
        // null entry leaves its cell transparent.
        getRectArray(parentRect, childImagesState.size)
            .zip(childImagesState.take(4))
            .map { pair -> cutBitmap(pair.second, pair.first) to pair.first }
            .forEach { (childBitmap, rectF) ->
                if (childBitmap != null) {
                    // With a null source rect the whole cropped bitmap is stretched into the cell,
                    // which is how the smaller crops from the else branch below reach full cell
                    // size.
                    canvas.drawBitmap(childBitmap, null, rectF, paint)
                }
            }

        // Only the first component of the transformation's result is returned.
        return transformation.apply(parentBitmap).first
    }

    // Scales the bitmap down when it is larger than the target rect, and crops its center to the rect's proportions.
    private fun cutBitmap(bitmap: Bitmap?, rectF: RectF): Bitmap? =
        bitmap?.run {
            // Taking the larger ratio makes the scaled bitmap cover the cell on both axes. For
            // example, 400x200 into a 49x49 cell gives max(0.1225, 0.245) = 0.245, scales to 98x49
            // and crops 49x49 at offset 24,0.
            val scale = max(rectF.width() / width, rectF.height() / height)
            if (scale < 1) {
                Bitmap.createScaledBitmap(
                    this, (scale * width).toInt(), (scale * height).toInt(),
                    true
                ).run {
                    // minOf guards against float-to-int truncation making the scaled size a pixel
                    // smaller than the cell, which would put the crop out of bounds.
                    val cropWidth = minOf(width, rectF.width().toInt())
                    val cropHeight = minOf(height, rectF.height().toInt())
                    Bitmap.createBitmap(this, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight)
                }
            } else {
                // The crop is the cell size divided by scale, and the offsets are half the remaining
                // excess on each axis. A 100x100 bitmap in a 100x100 cell starts at 0,0.
                val cropWidth = (rectF.width() / scale).toInt()
                val cropHeight = (rectF.height() / scale).toInt()
                // Example: a 200x100 bitmap in a 49x100 cell has scale 1.0, so the crop is 49x100
                // taken from x = 75.
                Bitmap.createBitmap(
                    this, (width - cropWidth) / 2,
                    (height - cropHeight) / 2, cropWidth, cropHeight
                )
            }
        }


    private fun getBitmapRect(childImagesState: List<Bitmap?>): Rect {
        // Only the first non-null bitmap sets the output size; the others are fitted to their
        // cells.
        return childImagesState.firstNotNullOfOrNull { bitmap ->
            bitmap?.run { Rect(0, 0, width, height) }
        } ?: throw IllegalStateException("Can't find bitmap")
    }

    override val description: String get() = "chat_split_"

    /**
     * The list size counts null entries too. Sizes 4 and up, and also 0, fall to the four-quarter
     * layout.
     */
    private fun getRectArray(rect: Rect, size: Int): Array<RectF> {
        return when (size) {
            1 -> arrayOf(RectF(rect))
            2 -> arrayOf(
                getChildRect(rect, SPLIT_LEFT),
                getChildRect(rect, SPLIT_RIGHT)
            )

            3 -> arrayOf(
                getChildRect(rect, SPLIT_LEFT),
                getChildRect(rect, SPLIT_RIGHT_TOP),
                getChildRect(rect, SPLIT_RIGHT_BOTTOM)
            )

            else -> arrayOf(
                getChildRect(rect, SPLIT_LEFT_TOP),
                getChildRect(rect, SPLIT_LEFT_BOTTOM),
                getChildRect(rect, SPLIT_RIGHT_TOP),
                getChildRect(rect, SPLIT_RIGHT_BOTTOM)
            )
        }
    }

    /**
     * Cells are measured from 0, matching the rect built by getBitmapRect. For a 100x100 parent,
     * childWidth is 49 and centerX is 51, so the left cell spans 0 to 49 and the right cell spans
     * 51 to 100.
     */
    private fun getChildRect(parentRect: Rect, gravity: SplitGravity): RectF {
        val childWidth = (parentRect.width() - splitMargin) / 2f
        val childHeight = (parentRect.height() - splitMargin) / 2f
        val centerX = childWidth + splitMargin
        val centerY = childHeight + splitMargin

        return when (gravity) {
            SPLIT_LEFT -> RectF(parentRect.left.toFloat(), parentRect.top.toFloat(), childWidth, parentRect.bottom.toFloat())
            SPLIT_RIGHT -> RectF(centerX, parentRect.top.toFloat(), parentRect.right.toFloat(), parentRect.bottom.toFloat())
            SPLIT_LEFT_TOP -> RectF(parentRect.left.toFloat(), parentRect.top.toFloat(), childWidth, childHeight)
            SPLIT_LEFT_BOTTOM -> RectF(parentRect.left.toFloat(), centerY, childWidth, parentRect.bottom.toFloat())
            SPLIT_RIGHT_TOP -> RectF(centerX, parentRect.top.toFloat(), parentRect.right.toFloat(), childHeight)
            SPLIT_RIGHT_BOTTOM -> RectF(centerX, centerY, parentRect.right.toFloat(), parentRect.bottom.toFloat())
        }
    }
}
