/*
 * Draws a shadow beneath the content. afterMeasure builds a path from the shape feature, or from
 * the content rect when there is none, and beforeDraw fills that path with a shadow-layer paint
 * before the view draws. The feature asks for a software layer, because older hardware-accelerated
 * canvases do not render shadow layers on shapes.
 */
package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

class ShadowFeature(shadowColor: Int, shadowRadius: Float, shadowDx: Float, shadowDy: Float) : IDependentFeature(), IDrawFeature {

    val rect: RectF = RectF()
    val path: Path = Path()
    val paint: Paint = Paint()

    init {
        paint.isAntiAlias = true;
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    override fun afterMeasure(measuredWidth: Int, measuredHeight: Int) {
        // Without a size feature the rect keeps its previous value, which starts out empty.
        sizeFeature?.setContentRect(rect, measuredWidth, measuredHeight)

        path.reset()
        if (shapeFeature != null) {
            shapeFeature?.setShape(path)
        } else {
            path.addRect(rect, Path.Direction.CW)
        }
        // This overrides the fill type copied from the shape feature, such as
        // RoundedCornerFeature's inverse type, so the shadow fills the inside of the outline.
        path.fillType = Path.FillType.EVEN_ODD
    }

    override fun beforeDraw(view: View, canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun afterDraw(view: View, canvas: Canvas) {
        // nothing
    }

    override fun useSoftwareLayer(): Boolean = true
}
