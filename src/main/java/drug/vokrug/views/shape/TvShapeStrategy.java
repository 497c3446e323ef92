/*
 * Builds a closed rounded outline from four cubic curves joining the midpoints of the four sides,
 * with control points scaled by the rect width.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.Pair;

public class TvShapeStrategy extends AbsShapeStrategy {

    @Override
    protected Pair<Path, ? extends PathEffect> createPath(Rect rect) {
        Path path = new Path();
        final float midWidth = (float) rect.width() / 2;
        // Control offsets scale with the width; for a width of 160, midWidth is 80, r is 70 and
        // eps is 2.4.
        final float r = 0.4375f * (float) rect.width();
        final float eps = 0.015f * (float) rect.width();

        // Only the width is used, so the outline assumes a square rect; it is built at the origin
        // and moved to the rect's corner afterwards.
        path.moveTo(midWidth, 0);
        path.cubicTo(midWidth + r, eps, rect.width() - eps, midWidth - r, rect.width(), midWidth);
        path.cubicTo(rect.width() - eps, midWidth + r, midWidth + r, rect.width() - eps, midWidth, rect.width());
        path.cubicTo(midWidth - r, rect.width() - eps, eps, midWidth + r, 0, midWidth);
        path.cubicTo(eps, midWidth - r, midWidth - r, eps, midWidth, 0);
        path.close();
        path.offset(rect.left, rect.top);
        return new Pair<>(path, null);
    }
}
