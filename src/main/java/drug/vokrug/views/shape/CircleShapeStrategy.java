/*
 * Supplies an oval Path inscribed in the rectangle, which is a circle when the rectangle is
 * square, with no path effect.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public class CircleShapeStrategy extends AbsShapeStrategy {

    @Override
    protected Pair<Path, ? extends PathEffect> createPath(Rect rect) {
        RectF rectF = new RectF(rect);
        Path path = new Path();
        path.addOval(rectF, Path.Direction.CW);
        return new Pair<Path, PathEffect>(path, null);
    }

}
