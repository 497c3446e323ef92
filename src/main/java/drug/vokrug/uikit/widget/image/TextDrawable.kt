/*
 * Draws a wrapped drawable with one line of white, centred text over it. Bounds set on this
 * drawable pass to the base and also size the text at half the bounds height. Alpha and colour
 * filter are applied to both layers, while opacity comes from the base alone.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class TextDrawable(private val base: Drawable, private val text:String) : Drawable() {

    private val textPaint = Paint()

    private val rect = RectF()

    init {
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isLinearText = true
    }

    override fun draw(canvas: Canvas) {
        base.draw(canvas)
        val x = rect.centerX().toInt()
        // Subtracting half of (descent + ascent) centres the glyphs vertically; e.g. centreY 50,
        // ascent -14 and descent 4 give a baseline of 50 - (-5) = 55.
        val y = (rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2).toInt()
        canvas.drawText(text, x.toFloat(), y.toFloat(), textPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        base.bounds = bounds
        rect.set(bounds)
        // Example: bounds 40 px tall give a text size of 20 px.
        val text_size = rect.height() / 2
        textPaint.textSize = text_size.toFloat()
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        base.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return base.opacity
    }

    /**
     * Intrinsic size follows the last bounds, so it is 0 until onBoundsChange runs.
     */
    override fun getIntrinsicWidth(): Int {
        return rect.width().toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return rect.height().toInt()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        base.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }
}
