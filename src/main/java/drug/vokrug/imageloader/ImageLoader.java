/*
 * Delivers images to targets: a memory-cache hit is handed over at once; otherwise one queue task
 * is made per ResourceRef, and later targets for that ref attach to it. ImageLoaderListener
 * reports back through handleCompletedTask, handleFailedTask or handleOutOfMemory, which drop the
 * in-flight entry and then deal with the attached targets. targetToResource holds the ref each
 * target object last asked for, so a finished download is shown only on a target still waiting for
 * that ref. With a storage cache and a positive ttl for the ref, the task also saves the result
 * there.
 */
package drug.vokrug.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.utils.ClientCoreUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Загрузка изображений с сервера и сохранение в локальное хранилище с возможностью инвалидации.
 */
public class ImageLoader {

    private final Context ctx;
    private final BitmapCache cache;
    private final ResourceQueueComponent queue;

    @Nullable
    final IBitmapStorage storageCache;
    private final TtlConfig ttlConfig;

    /**
     * Weak keys let views and callbacks be collected; each value is the latest ref asked for by
     * that target object and is overwritten on every load.
     */
    private final WeakHashMap<Object, ResourceRef> targetToResource = new WeakHashMap<>();
    private final TaskResultHandler handler = new TaskResultHandler();
    /**
     * One listener per in-flight ref; entries are removed before targets are notified, so a load
     * after completion or failure starts a fresh request.
     */
    private final ConcurrentMap<ResourceRef, ImageLoaderListener> requests = new ConcurrentHashMap<>();

    public ImageLoader(
            Context context,
            BitmapCache cache,
            @Nullable
            IBitmapStorage storage,
            long ttl,
            ResourceQueueComponent component
    ) {
        this(context, cache, storage, new ConstantTtlConfig(ttl), component);
    }

    public ImageLoader(
            Context context,
            BitmapCache cache,
            @Nullable
            IBitmapStorage storage,
            TtlConfig ttlConfig,
            ResourceQueueComponent component
    ) {
        this.ctx = context;
        this.storageCache = storage;
        this.ttlConfig = ttlConfig;
        this.queue = component;
        this.cache = cache;
    }

    /**
     * Конфигурация с одинаковым ttl для всех ресурсов.
     */
    public static class ConstantTtlConfig implements TtlConfig {

        final long ttl;

        public ConstantTtlConfig(long ttl) {
            this.ttl = ttl;
        }

        @Override
        public long ttl(ResourceRef ref) {
            return ttl;
        }
    }

    /**
     * Define ttl strategy for {@code ref}.
     */
    public static interface TtlConfig {
        /**
         * return ttl for {@code ref}
         */
        long ttl(ResourceRef ref);
    }


    /**
     * default target is {@link CallbackRefType#WEAK_REFERENCE} to prevent memory leak.
     */
    public boolean load(ResourceRef ref, Callback callback) {
        return load(ref, callback, CallbackRefType.WEAK_REFERENCE);
    }

    /**
     * hard reference callback go off scope == memory leak!!!
     */
    public boolean load(ResourceRef ref, Callback callback, CallbackRefType refType) {
        return load(ref, new CallbackTarget(callback, refType));
    }

    public boolean load(ResourceRef ref, ImageView v, int placeholderRes) {
        return load(ref, new ViewTarget(v, placeholderRes));
    }

    public boolean load(ResourceRef ref, Target target) {
        // Recording the ref before the cache check lets a later load on the same target object
        // override an earlier pending one.
        Object t = target.getTarget();
        if (t != null) {
            targetToResource.put(t, ref);
        }

        Bitmap result = cache.get(ref);
        if (result != null) {
            // Cache hit: delivered synchronously with forceSync true and the mapping cleared;
            // returning true tells the caller that no request was made.
            target.onTaskComplete(result, ref, true);
            clear(target);
            return true;
        }

        try {
            target.beforeTaskStarted(ref);
        } catch (OutOfMemoryError e) {
            // Running out of memory in beforeTaskStarted trims caches, but the request still goes
            // ahead.
            ClientCoreUtils.trimCache(ctx);
        }
        requestImage(ref, target);
        return false;
    }

    /**
     * Возвращает битмап из кеша в памяти или null.
     */
    @Nullable
    public Bitmap getFromCache(ResourceRef ref) {
        return cache.get(ref);
    }

    private void requestImage(
            final ResourceRef resource,
            @NotNull
            final Target target
    ) {
        Object t = target.getTarget();
        final boolean isLiveReference = (t == null);

        ImageLoaderListener listener = new ImageLoaderListener(resource, handler, this);
        // putIfAbsent makes repeated loads of one ref share a request: a later caller with a
        // target object updates the existing task in the queue and attaches to its listener
        // instead of adding a new task.
        ImageLoaderListener old = requests.putIfAbsent(resource, listener);
        if (old != null) {
            if (t != null) {
                queue.updateTask(old.getTask());
                old.attach(target);
            }
            return;
        }

        // add new request to queue
        ResourceQueueTask task = null;
        if (storageCache != null) {
            long ttl = ttlConfig.ttl(resource);
            // A ttl of zero or less skips the storage cache and falls back to a plain task.
            if (ttl > 0) {
                // task that also stores the result in storageCache
                task = queue.taskFactory.createCachingTask(resource, listener, isLiveReference, ttl, storageCache);
            }
        }

        if (task == null) {
            task = queue.taskFactory.createTask(resource, listener, isLiveReference);
        }

        // Task and first target are set on the listener before queue.add, so they are in place
        // before the task is queued.
        listener.setTask(task);

        if (t != null) {
            listener.attach(target);
        }

        task.onDownloadingStart = new ResourceQueueTask.IConditionalRunnable() {

            @Override
            public boolean run() {
                Statistics.trackServerActionStart(resource.type, String.valueOf(resource.id));
                return true;
            }
        };
        queue.add(task);
    }

    private void requestExecuted(ResourceRef resource) {
        requests.remove(resource);
    }

    public void handleFailedTask(ImageLoaderListener listener) {
        requestExecuted(listener.ref);

        // The single target and every waiting target get the failure and have their mappings
        // cleared, whichever ref they last asked for.
        Target target = listener.getSingleTarget();
        List<Target> waitingList = listener.getMultipleTarget();
        if (target != null) {
            target.onTaskFail(listener.ref);
            clear(target);
        }
        if (waitingList != null) {
            for (Target wt : waitingList) {
                wt.onTaskFail(listener.ref);
                clear(wt);
            }
        }
    }

    public void handleCompletedTask(ImageLoaderListener listener, @NotNull Bitmap result) {
        final ResourceRef resource = listener.ref;
        requestExecuted(resource);
        // put to cache
        cache.put(resource, result);

        Target target = listener.getSingleTarget();
        List<Target> waitingList = listener.getMultipleTarget();

        if (target != null) {
            setResult(resource, target, result);
        }
        if (waitingList != null) {
            for (Target wt : waitingList) {
                setResult(resource, wt, result);
            }
        }
    }

    /**
     * Only the in-flight entry is dropped and caches trimmed; attached targets are not notified.
     */
    public void handleOutOfMemory(ImageLoaderListener listener) {
        requestExecuted(listener.ref);
        ClientCoreUtils.trimCache(ctx);
    }

    void setResult(ResourceRef resource, Target target, Bitmap avatar) {
        Object t = target.getTarget();
        if (t == null) {
            return;
        }

        ResourceRef r = targetToResource.get(t);
        // Delivers only if the target still wants this ref: a reused view that asked for ref B
        // after ref A ignores A's completion.
        if (r != null && r.equals(resource)) {
            clear(t);
            target.onTaskComplete(avatar, resource, false);
        }
    }

    /**
     * Скачать изображение и положить в кеш для последующего использования.
     */
    public void preload(ResourceRef ref) {
        // Uses a ViewTarget with a null view and placeholder 0; the downloaded bitmap still
        // reaches the memory cache through handleCompletedTask.
        load(ref, null, 0);
    }

    public void clear(Target t) {
        if (t != null && t.getTarget() != null) {
            clear(t.getTarget());
        }
    }

    public void clear(Object t) {
        targetToResource.remove(t);
    }

    public void addToCache(ResourceRef ref, Bitmap bitmap) {
        if (cache != null) {
            cache.put(ref, bitmap);
        }
    }

    public void deleteFromCache(ResourceRef ref) {
        // Removes only from persistent storage; a copy in the memory cache stays.
        if (storageCache != null) {
            storageCache.delete(ref);
        }
    }
}
