/*
 * Supplies a rounded-rectangle Path with no path effect, whose corner radius is 3% of the
 * rectangle's shorter side.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public class RoundSquareShapeStrategy extends AbsShapeStrategy {

    @Override
    protected Pair<Path, ? extends PathEffect> createPath(Rect rect) {
        RectF rectF = new RectF(rect);
        int min = Math.min(rect.width(), rect.height());
        // For example, a 100x60 rect gives corners of 60 * 0.03 = 1.8 px.
        float radius = min * 0.03f;
        Path path = new Path();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        return new Pair<Path, PathEffect>(path, null);
    }
}
