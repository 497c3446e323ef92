/*
 * Gives AbsShapeStrategy a plain rectangle path covering the whole rect, so the outline matches
 * the bounds, with no path effect.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.util.Pair

class OriginalShapeStrategy : AbsShapeStrategy() {

    override fun createPath(rect: Rect): Pair<Path, PathEffect?> {
        val rectF = RectF(rect)
        val path = Path()
        path.addRect(rectF, Path.Direction.CW)
        return Pair(path, null)
    }
}
