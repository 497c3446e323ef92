/*
 * Splits a bounds rectangle into one rectangle and path pair per item, with a maximum item count.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;
import android.util.Pair;

import java.util.ArrayList;

public interface ISplitStrategy {
    ArrayList<Pair<Rect, Path>> getSplit(Rect boundsRect, int itemsCount);
    int getMaxCount();
}
