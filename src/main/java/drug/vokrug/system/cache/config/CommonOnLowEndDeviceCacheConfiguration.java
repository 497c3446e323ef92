/*
 * Picks once, at construction, between one shared bitmap cache and a delegate provider, based on
 * the app memory class the system reports. If that memory class is at or below the configured
 * low-end threshold, both the first and second cache calls return the same single cache. Otherwise
 * every call is forwarded to the delegate. Whether lowEndCache is null fixes the choice for the
 * object's lifetime, and every method branches on it.
 */
package drug.vokrug.system.cache.config;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.cache.MemoryCacheProvider;
import drug.vokrug.utils.cache.mem.BitmapCache;

public class CommonOnLowEndDeviceCacheConfiguration implements MemoryCacheProvider {

    final MemoryCacheProvider delegate;
    final BitmapCache lowEndCache;

    public CommonOnLowEndDeviceCacheConfiguration(Context context, int lowEndCacheMemoryClassBytes, MemoryCacheProvider delegate) {
        this.delegate = delegate;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        int memoryClass = am.getMemoryClass();
        // Memory class is reported in megabytes. For example, a device reporting 48 against a
        // threshold of 64 gets the shared cache, while one reporting 128 falls back to the
        // delegate.
        if (memoryClass <= Config.MEMORY_CACHE_LOW_END_MEMORY_CLASS.getInt()) {
            android.util.Log.d("ConfigCacheProvider", "low end memory class" + memoryClass);
            lowEndCache = new BitmapCache(lowEndCacheMemoryClassBytes);
        } else {
            Log.d("ConfigCacheProvider", "fall back to delegate");
            lowEndCache = null;
        }
    }

    @Override
    public BitmapCache getFirstCache() {
        return lowEndCache == null ? delegate.getFirstCache() : lowEndCache;
    }

    @Override
    public BitmapCache getSecondCache() {
        return lowEndCache == null ? delegate.getSecondCache() : lowEndCache;
    }

    @Override
    public void clear() {
        // In low-end mode only the shared cache is emptied; the delegate's caches are not cleared
        // here.
        if (lowEndCache == null) {
            delegate.clear();
        } else {
            lowEndCache.evictAll();
        }
    }

    /**
     * Destroy always reaches the delegate, even when the shared cache replaced it for reads, so
     * the delegate's resources are released as well.
     */
    @Override public void destroy(IClientCore clientCore) {
        if (lowEndCache != null) {
            lowEndCache.evictAll();
        }
        delegate.destroy(clientCore);
    }
}
