/*
 * Draws a closed outline with bulging sides through the midpoints of a square's four edges, built
 * at the origin and then moved to the rect's top-left corner. Control points sit close to the
 * corners, so the result lies between a circle and a square.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.util.Pair

class TvShapeStrategy : AbsShapeStrategy() {

    override fun createPath(rect: Rect): Pair<Path, PathEffect?> {
        val path = Path()

        // Only the width is read, so the outline spans width by width.
        val size = rect.width().toFloat()
        val mid = size / 2
        // Example for width 100: mid 50, throwSize 43.75, spaceSize 1.5. The first curve runs from
        // (50,0) to (100,50) with control points (93.75,1.5) and (98.5,6.25).
        val throwSize = 0.875f * mid
        val spaceSize = 0.015f * size

        // Rounded "TV screen" outline built from four cubic curves through the edge midpoints.
        path.moveTo(mid, 0f)

        path.cubicTo(mid + throwSize, spaceSize, size - spaceSize, mid - throwSize, size, mid)
        path.cubicTo(
            size - spaceSize, mid + throwSize, mid + throwSize,
            size - spaceSize, mid, size
        )
        path.cubicTo(mid - throwSize, size - spaceSize, spaceSize, mid + throwSize, 0f, mid)
        path.cubicTo(spaceSize, mid - throwSize, mid - throwSize, spaceSize, mid, 0f)
        path.close()
        // The curves use coordinates from 0, so this shift places the outline at the rect's
        // position.
        path.offset(rect.left.toFloat(), rect.top.toFloat())
        return Pair(path, null)
    }
}
