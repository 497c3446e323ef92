/*
 * Shape strategy that returns a plain clockwise rectangle path covering the given rect exactly,
 * with no path effect.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public class SquareShapeStrategy extends AbsShapeStrategy {

    @Override
    protected Pair<Path, ? extends PathEffect> createPath(Rect rect) {
        RectF rectF = new RectF(rect);
        Path path = new Path();
        path.addRect(rectF, Path.Direction.CW);
        return new Pair<>(path, null);
    }
}
