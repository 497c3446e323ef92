/*
 * Supplies two bitmap memory caches, which callers can clear and destroy together.
 */
package drug.vokrug.system.cache;

import drug.vokrug.system.IDestroyable;
import drug.vokrug.utils.cache.mem.BitmapCache;

public interface MemoryCacheProvider extends IDestroyable {
    BitmapCache getFirstCache();

    BitmapCache getSecondCache();

    void clear();
}
