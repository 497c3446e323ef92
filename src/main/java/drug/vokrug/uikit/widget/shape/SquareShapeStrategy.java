/*
 * Shape strategy whose createPath returns a clockwise rectangle over the whole given Rect, paired
 * with a null PathEffect so that no effect is applied.
 */
package drug.vokrug.uikit.widget.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public class SquareShapeStrategy extends AbsShapeStrategy {

    @Override
    public Pair<Path, ? extends PathEffect> createPath(Rect rect) {
        RectF rectF = new RectF(rect);
        Path path = new Path();
        path.addRect(rectF, Path.Direction.CW);
        return new Pair<>(path, null);
    }
}
