/*
 * Gives AbsShapeStrategy a rounded-rectangle path whose corner radius grows with the rect's
 * shorter side, with no path effect.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.util.Pair

import kotlin.math.min

class RoundSquareShapeStrategy : AbsShapeStrategy() {

    override fun createPath(rect: Rect): Pair<Path, PathEffect?> {
        val rectF = RectF(rect)
        // The radius is 3% of the shorter side, so a 200x100 rect gets corners of radius 3.
        val cornersRadius = 0.03f.let {
            min(rect.width() * it, rect.height() * it)
        }

        val path = Path()
        path.addRoundRect(rectF, cornersRadius, cornersRadius, Path.Direction.CW)
        return Pair(path, null)
    }
}
