/*
 * Memoizes shape paths per rectangle. getPath wraps the rect in a key and returns the cached Path
 * if there is one; otherwise it calls the subclass's createPath once and stores the result.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsShapeStrategy implements IShapeStrategy {

    private Map<RectKey, Pair<Path, ? extends PathEffect>> cache = new HashMap<>();

    @Override
    public Path getPath(Rect rect) {
        return getOrCreate(rect).first;
    }

    private Pair<Path, ? extends PathEffect> getOrCreate(Rect rect) {
        RectKey key = new RectKey(rect);
        Pair<Path, ? extends PathEffect> pair = cache.get(key);
        if (pair == null) {
            pair = createPath(rect);
            cache.put(key, pair);
        }
        return pair;
    }

    /**
     * The Pair's second element may be null, because getPath reads only the Path.
     */
    protected abstract Pair<Path, ? extends PathEffect> createPath(Rect rect);
}
