/*
 * Fills a shape's outline with a solid color and, when the stroke width is positive, also outlines
 * it with a second paint. Both paths are rebuilt from the shape provider whenever the bounds
 * change. Draw only replays the cached paths, so nothing is drawn until bounds have been set.
 * Alpha and color filter go to both paints alike.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

import drug.vokrug.IShapeProvider

class ShapeDrawable(
    private val shape: IShapeProvider.IShape,
    @ColorInt color: Int,
    @Dimension private val strokeWidth: Float = 0f,
    @ColorInt strokeColor: Int = Color.TRANSPARENT
): Drawable() {

    private val paint: Paint = Paint()
    private val path: Path = Path()

    private val strokePaint: Paint = Paint()
    /**
     * Built from bounds inset by half the stroke width, because a stroke is centered on its path
     * and would otherwise spill outside the bounds.
     */
    private val strokePath: Path = Path()

    init {
        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.FILL

        strokePaint.isAntiAlias = true
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        if (strokeWidth > 0) {
            canvas.drawPath(strokePath, strokePaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Opaque only when the shape's original flag is set, translucent in every other case.
     */
    override fun getOpacity(): Int = if (!shape.original) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE

    public override fun onBoundsChange(bounds: Rect) {
        if (strokeWidth > 0) {
            // Integer inset of half the stroke width on each side: for example, a 5f stroke gives
            // 5 / 2 = 2 pixels, which keeps the stroke's outer half inside the bounds.
            val strokeBounds = Rect(
                bounds.left + strokeWidth.toInt() / 2,
                bounds.top + strokeWidth.toInt() / 2,
                bounds.right - strokeWidth.toInt() / 2,
                bounds.bottom - strokeWidth.toInt() / 2,
            )

            strokePath.set(shape.createShape(strokeBounds))
        }
        path.set(shape.createShape(bounds))
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int {
        val w = bounds.width()
        // A value of -1 tells layout that there is no intrinsic size before bounds are set; after
        // that, the current bounds serve as the size.
        return if (w == 0) -1 else w
    }

    override fun getIntrinsicHeight(): Int {
        val h = bounds.height()
        return if (h == 0) -1 else h
    }
}
