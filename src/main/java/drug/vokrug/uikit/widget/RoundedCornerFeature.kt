/*
 * Clips a view's drawing to a rounded rectangle. afterMeasure builds the outline, beforeDraw opens
 * an offscreen layer, and afterDraw erases everything outside the outline before merging the layer
 * back. beforeDraw and afterDraw must run in pairs, because afterDraw restores to the count that
 * beforeDraw stored.
 */
package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

class RoundedCornerFeature(private val radius: Float) : IDependentFeature(), IDrawFeature, IContentShapeFeature {

    private val contentMaskPath = Path()
    private var contentMaskPaint: Paint = Paint()
    private var saveCount = 0

    init {
        // The inverse fill makes the path cover the area outside the rounded rect. Under DST_OUT
        // only the paint's alpha matters, and it clears the pixels there, so only the corners are
        // removed.
        contentMaskPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        contentMaskPaint.isAntiAlias = true
        contentMaskPaint.color = -0x10000
        contentMaskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun afterMeasure(measuredWidth: Int, measuredHeight: Int) {
        contentMaskPath.reset()
        val rectF: RectF
        if (sizeFeature != null) {
            rectF = RectF()
            // With a size feature the rect starts empty and that feature fills it; otherwise the
            // full measured bounds are used.
            sizeFeature?.setContentRect(rectF, measuredWidth, measuredHeight)
        } else {
            rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        }
        contentMaskPath.addRoundRect(rectF, radius, radius, Path.Direction.CW)
    }

    override fun beforeDraw(view: View, canvas: Canvas) {
        // Erasing with DST_OUT needs its own layer; otherwise it would also clear what lies
        // beneath this view on the canvas.
        saveCount = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
    }

    override fun afterDraw(view: View, canvas: Canvas) {
        canvas.drawPath(contentMaskPath, contentMaskPaint)
        canvas.restoreToCount(saveCount)
    }

    override fun setShape(path: Path) {
        // The copy includes the inverse fill type, so callers that fill it must reset the type
        // themselves.
        path.set(contentMaskPath)
    }

}
