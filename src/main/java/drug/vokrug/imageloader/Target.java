/*
 * Base for callbacks of an image load that refer to a target object held only through a
 * WeakReference, so a pending load does not keep it reachable.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public abstract class Target<T> {
    private WeakReference<T> target;

    protected Target(T target) {
        this.target = new WeakReference<T>(target);
    }

    @Nullable
    public T getTarget() {
        // Returns null once the target has been collected, so every caller must check.
        return target.get();
    }

    /**
     * called on mainThread before task started
     */
    public abstract void beforeTaskStarted( ResourceRef res );

    /**
     * called on mainThread
     */
    public abstract void onTaskComplete( Bitmap bitmap, ResourceRef res, boolean isFromCache );

    /**
     * called on mainThread
     */
    public abstract void onTaskFail( @Nullable ResourceRef res );
}
