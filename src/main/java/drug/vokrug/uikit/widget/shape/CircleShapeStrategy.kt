/*
 * Gives AbsShapeStrategy an oval inscribed in the rect, so a non-square rect yields an ellipse,
 * with no path effect.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.util.Pair

class CircleShapeStrategy : AbsShapeStrategy() {

    override fun createPath(rect: Rect): Pair<Path, PathEffect?> {
        val rectF = RectF(rect)
        val path = Path()
        path.addOval(rectF, Path.Direction.CW)
        return Pair(path, null)
    }
}
