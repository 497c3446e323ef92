package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;

import org.jetbrains.annotations.Nullable;

/**
 * Использование на постоянку CallbackTarget неверно, т.к. приводит к долгоживущим ссылкам.
 * Над публичной реализацией сперва надо подумать, но для случая возможной простой отмены в очереди или
 * для кратковременно долгоживущего получения контента, можно использовать на свой страх и риск.
 */
public class CallbackTarget extends Target<Callback> {
    /** see {@link #getTarget()} */
    @Nullable
    private final Callback target;


    /**
     * @param target may be hard reference, but if you are creating memory leak and it is BAD!
     * @param refType hard or weak, hard is halfway to memory leak.
     */
    public CallbackTarget(@Nullable Callback target, CallbackRefType refType) {
        super(target);
        // Only this explicit value keeps a strong reference; any other value leaves only the
        // reference held by Target.
        if (refType == CallbackRefType.I_PROMISE_I_AM_NOT_CREATING_A_MEMORY_LEAK_HARD_REFERENCE) {
            this.target = target;
        } else {
            this.target = null;
        }
    }

    /**
     * Returns the hard reference if it was kept, otherwise the reference held by {@link Target}.
     */
    @Nullable
    @Override
    public Callback getTarget() {
        // A kept strong reference wins, so the callback survives even if the weak one is cleared.
        if (target != null) {
            return target;
        }
        return super.getTarget();
    }

    @Override
    public void onTaskComplete(Bitmap result, ResourceRef ref, boolean forceSync) {
        // A null target means the callback was collected; the result is dropped without error.
        Callback target = getTarget();
        if (target != null) {
            target.onTaskComplete(result, ref, forceSync);
        }
    }

    @Override
    public void onTaskFail(ResourceRef ref) {
        Callback target = getTarget();
        if (target != null) {
            target.onTaskFail(ref);
        }
    }

    @Override
    public void beforeTaskStarted(ResourceRef ref) {
        Callback target = getTarget();
        if (target == null) {
            return;
        }

        target.beforeTaskStarted(ref);
    }
}
