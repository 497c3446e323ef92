/*
 * Splits one size budget evenly into two independent bitmap caches, returned as the first and
 * second caches. Clear and destroy both empty both caches.
 */
package drug.vokrug.system.cache.config;

import drug.vokrug.system.IClientCore;
import drug.vokrug.system.cache.MemoryCacheProvider;
import drug.vokrug.utils.cache.mem.BitmapCache;

public class SplitAvaCacheConfiguration implements MemoryCacheProvider {

    final BitmapCache secondCache;
    final BitmapCache firstCache;


    public SplitAvaCacheConfiguration(int limitations) {
        // Integer division drops an odd remainder, so a limit of 1001 gives two caches of 500
        // each.
        final int avaSize = limitations / 2;
        secondCache = new BitmapCache(avaSize);
        firstCache = new BitmapCache(avaSize);
    }

    @Override
    public BitmapCache getFirstCache() {
        return firstCache;
    }

    @Override
    public BitmapCache getSecondCache() {
        return secondCache;
    }

    @Override
    public void clear() {
        firstCache.evictAll();
        secondCache.evictAll();
    }

    @Override public void destroy(IClientCore clientCore) {
        firstCache.evictAll();
        secondCache.evictAll();
    }
}
