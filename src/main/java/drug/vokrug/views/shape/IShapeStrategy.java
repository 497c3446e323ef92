/*
 * Contract for turning a rectangle into the Path of a shape.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;

public interface IShapeStrategy {
    Path getPath(Rect rect);
}
