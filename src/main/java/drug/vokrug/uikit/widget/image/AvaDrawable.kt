/*
 * Draws a user avatar with an optional frame bitmap and an optional badge layered over it. draw
 * paints the primary, then the frame, then the badge, so each later layer covers the earlier ones.
 * All sizes come from the canvas: the primary may be scaled about the centre, the frame is
 * stretched past the edges, and the badge sits at its intrinsic size in the bottom-right corner.
 * Only the primary follows bounds changes.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Драбл аватара, к которому могут добавляться дополнительные элементы:
 * - вип рамка;
 * - бейдж.
 */
class AvaDrawable(
    private val primary: Drawable,
    private val frame: Bitmap?,
    private val badge: Drawable?,
    private val addFramePadding: Boolean = true,
    private val framedAvaScale: Float = 1.0f,
) : MultiWrapperDrawable(
    *arrayOf(primary, badge)
) {

    /**
     * Translating by the size difference puts the badge's bottom-right corner on the canvas's
     * corner, so a 100x100 canvas and a 40x30 badge give an offset of (60, 70). Nothing is drawn
     * if any of the four sizes is zero or negative.
     */
    private fun drawBadge(canvas: Canvas) {
        val badge = badge ?: return
        val sourceWidth = badge.intrinsicWidth
        val sourceHeight = badge.intrinsicHeight

        val targetWidth = canvas.width
        val targetHeight = canvas.height
        if (targetWidth > 0 && targetHeight > 0 && sourceWidth > 0 && sourceHeight > 0) {
            canvas.save()
            canvas.translate((targetWidth - sourceWidth).toFloat(), (targetHeight - sourceHeight).toFloat())
            badge.bounds = Rect(0, 0, sourceWidth, sourceHeight)
            badge.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Рисует рамку для випчика
     */
    private fun drawFrame(canvas: Canvas) {
        frame ?: return
        // из-за того, что картинка с рамкой больше на ~15%, чем аватарка, ее прийдет обрезать
        val newWidth = (canvas.width / 0.85f).toInt()
        // For an 85px canvas the target is 100px and startX is (85-100)/2 = -7, so the frame
        // overhangs each side and the canvas clips it.
        val newHeight = (canvas.height / 0.85f).toInt()
        val startX = (canvas.width - newWidth) / 2
        val startY = (canvas.height - newHeight) / 2
        val dst = Rect(
            startX,
            startY,
            startX + newWidth,
            startY + newHeight
        )
        // рисуем сверху
        canvas.drawBitmap(frame, null, dst, framePaint)
    }

    private fun drawPrimary(canvas: Canvas) {
        if (frame == null && !addFramePadding) {
            primary.draw(canvas)
        } else {
            drawScaled(canvas, framedAvaScale) { primary.draw(it) }
        }
    }

    private fun drawScaled(canvas: Canvas, scale: Float, content: (Canvas) -> Unit) {
        canvas.save()
        canvas.scaleFromCenter(scale)
        content(canvas)
        canvas.restore()
    }

    private fun Canvas.scaleFromCenter(amount: Float) {
        scale(amount, amount, width * 0.5f, height * 0.5f)
    }

    override fun draw(canvas: Canvas) {
        drawPrimary(canvas)
        drawFrame(canvas)
        drawBadge(canvas)
    }

    /**
     * Only a CrossFadeDrawable primary can report no content; the frame and badge are not
     * considered.
     */
    override fun hasContent(): Boolean {
        val primary = primary
        return if (primary is CrossFadeDrawable) {
            primary.hasContent()
        } else {
            true
        }
    }

    /**
     * The badge gets its bounds in drawBadge on every draw, so only the primary needs them here.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        primary.bounds = bounds
    }
}
