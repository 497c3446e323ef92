/*
 * Owns the app's in-memory caches, sized from the device's per-app memory class. The size is
 * computed once in the constructor and handed to a low-end-device configuration that wraps a split
 * avatar configuration. destroy passes the core to the provider for teardown. Other code reaches
 * the provider through getCaches or the deprecated static get.
 */
package drug.vokrug.system.component;

import android.app.ActivityManager;
import android.content.Context;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.cache.MemoryCacheProvider;
import drug.vokrug.system.cache.config.CommonOnLowEndDeviceCacheConfiguration;
import drug.vokrug.system.cache.config.SplitAvaCacheConfiguration;

public class CachesComponent extends CoreComponent {
    final ImageStorageComponent imageStorage;

    private final IClientCore core;
    /**
     * Volatile, so a thread reading the field sees the provider assigned in the constructor.
     */
    private volatile MemoryCacheProvider caches;

    @Deprecated
    public static CachesComponent get() {
        return ClientCore.getInstance().getComponent(CachesComponent.class);
    }

    public CachesComponent(Context context, IClientCore core, ImageStorageComponent imageStorage) {
        this.core = core;
        this.imageStorage = imageStorage;

        int maxSize = calcMaxCacheSize(context);
        caches = new CommonOnLowEndDeviceCacheConfiguration(context, maxSize, new SplitAvaCacheConfiguration(maxSize));
    }

    @Override
    public void destroy() {
        caches.destroy(core);
    }

    private int calcMaxCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With a memory class of 64 MB and a percent of 25, this gives 67108864 × 0.25 = 16777216
        // bytes, then caps the result at MEMORY_CACHE_MAX_SIZE. Float division keeps percents
        // below 100 from truncating to 0.
        int cache = (int) ( am.getMemoryClass() * 1024*1024 * ( Config.MEMORY_CACHE_PERCENT.getInt() / 100.0f ) );
        return Math.min(Config.MEMORY_CACHE_MAX_SIZE.getInt(), cache);
    }

    public void clearCache() {
        if (caches != null) {
            caches.clear();
        }
    }

    /**
     * Trimming empties the whole provider, the same as clearCache.
     */
    public void trimCache() {
        if (caches != null) {
            caches.clear();
        }
    }

    public MemoryCacheProvider getCaches() {
        return caches;
    }
}
