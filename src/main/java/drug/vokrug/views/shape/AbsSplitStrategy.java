/*
 * Caches what createSplit returns for each bounds rectangle and item count, so each distinct pair
 * is built once. getSplit rejects counts above getMaxCount. It also checks that the subclass
 * returned exactly one pair per item before it stores the result.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

abstract public class AbsSplitStrategy implements ISplitStrategy {
    /**
     * Keyed by the copied edges plus the count, so equal rectangles hit the same entry. Entries
     * are never removed, and every hit returns the same list object.
     */
    private Map<Pair<RectKey, Integer>, ArrayList<Pair<Rect, Path>>> cache = new HashMap<>();

    @Override
    final public ArrayList<Pair<Rect, Path>> getSplit(Rect boundsRect, int itemsCount) {
        if (itemsCount > getMaxCount()) throw new IllegalArgumentException("count > maxCount");
        RectKey key = new RectKey(boundsRect);

        Pair<RectKey, Integer> cacheKey = new Pair<>(key, itemsCount);
        ArrayList<Pair<Rect, Path>> result = cache.get(cacheKey);
        if (result == null) {
            result = createSplit(boundsRect, itemsCount);

            // A subclass that returns a list of another size fails here and is not cached.
            if (result.size() != itemsCount) throw new RuntimeException("Contract fail :(");
            cache.put(cacheKey, result);
        }

        return result;
    }

    abstract public ArrayList<Pair<Rect, Path>> createSplit(Rect boundsRect, int itemsCount);
}
