/*
 * Schedules resource downloads over the client's resource connector using two background threads
 * started in the constructor. add sends tasks already marked cached to a bounded cache queue,
 * where one thread reads the stored data and sends any miss on to the priority queue; all other
 * tasks go straight to the priority queue. The sending thread takes tasks in priority order, waits
 * on lock until the connector reports connected, then runs executeTask, which holds a semaphore
 * permit that limits how many requests run at once. requestExecuted releases a permit, while
 * connection changes and I/O failures only wake the waiting thread so it checks again; destroy
 * interrupts both threads.
 */
package drug.vokrug.system.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralvilin.net.client.IResourceListener;

import drug.vokrug.IOUtils;
import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.CachingResourceQueueTask;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.component.notification.ResourceQueueTaskFactory;
import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.sticker.StickersImageDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;

import org.jetbrains.annotations.NotNull;

@NetworkScope
public class ResourceQueueComponent extends CoreComponent implements ClientComponent.ConnectionListener {

    private static final String TAG = "ResourceQueue";
    /**
     * Kept in ResourceQueueTask's natural order, so take returns the lowest-ordered task first.
     */
    final PriorityBlockingQueue<ResourceQueueTask> queue = new PriorityBlockingQueue<>();
    private final static int CACHE_QUEUE_CAPACITY = Config.CACHE_QUEUE_CAPACITY.getInt();
    /**
     * Its capacity comes from config; offer fails instead of blocking once it is full.
     */
    public final ArrayBlockingQueue<CachingResourceQueueTask> cacheQueue = new ArrayBlockingQueue<>(CACHE_QUEUE_CAPACITY);
    /**
     * Monitor the sending thread waits on until the resource connector is up; notifyQueue wakes
     * it.
     */
    final Object lock = new Object();
    /**
     * The permit count is the configured maximum number of concurrent requests; executeTask
     * acquires a permit before each request.
     */
    private final Semaphore concurrent = new Semaphore(Config.MAX_CONCURRENT_REQUESTS.getInt());

    private final Thread sendingThread;
    private final Thread cacheReadingThread;
    @NotNull
    private final ClientComponent client;
    /**
     * Builds the tasks of this queue, with priorities by resource type for this screen's density.
     */
    public final ResourceQueueTaskFactory taskFactory;

    public ResourceQueueComponent(Context ctx, @NonNull ClientComponent client) {
        this.client = client;
        this.taskFactory = new ResourceQueueTaskFactory(StickersImageDescriptor.create(ctx.getResources().getDisplayMetrics().densityDpi));
        this.client.addConnectionListener(this);
        sendingThread = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    ResourceQueueTask task = queue.take();
                    // ждём подключения ресурсного коннектора
                    synchronized (lock) {
                        // Checked again after every wake-up, because notifyAll also fires after
                        // each finished request and on any connection change.
                        while (!isResourceConnected()) {
                            lock.wait();
                        }
                    }
                    executeTask(task);
                }
            } catch (InterruptedException e) {
                // поток остановлен в destroy()
            }
        }, "Resource queue");
        sendingThread.start();
        cacheReadingThread = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    CachingResourceQueueTask task = cacheQueue.take();
                    if (!takeFromCache(task)) {
                        // A cache miss goes straight to the network queue with priority true, so
                        // the task is not sent back into cacheQueue.
                        add(task, true);
                    }
                }
            } catch (InterruptedException e) {
                // поток остановлен в destroy()
            }
        }, "Cache reading");
        cacheReadingThread.start();
    }

    /**
     * Добавление ресурса в очередь на загрузку
     * @param task - зыгрузочная задача
     */
    public synchronized void add(ResourceQueueTask task){
        add(task, false);
    }

    /**
     * Re-sorts a task whose priority or time changed; a task no longer queued stays out.
     */
    public synchronized void updateTask(ResourceQueueTask task) {
        // PriorityBlockingQueue does not reorder an element that changes in place, so the task is
        // removed and added again to restore its position.
        if (queue.remove(task)) {
            queue.add(task);
        }
    }

    /**
     * Неуспех получения данных из кеша
     * @param task - зыгрузочная задача
     * @param priority - добавить сразу в очередь, минуя кеш
     */
    public final synchronized void add(ResourceQueueTask task, boolean priority){
        if(priority){
            queue.add(task);
        } else {
            if(!(task instanceof CachingResourceQueueTask) || !((CachingResourceQueueTask)task).isCached()) {
                queue.add(task);
            } else {
                CachingResourceQueueTask cachingResourceQueueTask = (CachingResourceQueueTask)task;
                boolean succeeced = cacheQueue.offer(cachingResourceQueueTask);
                if(!succeeced) {
                    if(!takeFromCache(cachingResourceQueueTask)) {
                        add(task, true);
                    }
                }
            }
        }
    }

    /**
     * Returns false and logs when there is no storage or no stored data. On success it hands the
     * stream to the listener and then closes it, so the listener must read the data inside
     * dataReceived.
     */
    final public boolean takeFromCache(CachingResourceQueueTask cachingResourceQueueTask) {
            IBitmapStorage storageCache = cachingResourceQueueTask.getStorageCache();
            InputStream data = storageCache == null ? null : storageCache.get(cachingResourceQueueTask.getResourceRef());
            if(data == null) {
                CrashCollector.logException(new IllegalStateException("Cache is broken! (isCached == true && cachedData == null)"));
                return false;
            }
            cachingResourceQueueTask.getListener().dataReceived(data);
            IOUtils.closeQuietly(data);
        return true;
    }

    final void executeTask(ResourceQueueTask task) throws InterruptedException {
        // Blocks the sending thread while the maximum number of requests is running.
        concurrent.acquire();
        IResourceListener listener;
        if(task instanceof CachingResourceQueueTask) {
            CachingResourceQueueTask cachingResourceQueueTask = (CachingResourceQueueTask) task;
            IBitmapStorage storageCache = cachingResourceQueueTask.getStorageCache();
            if(cachingResourceQueueTask.isCached() && storageCache != null){
                InputStream data = storageCache.get(cachingResourceQueueTask.getResourceRef());
                // On a cache hit the permit is released through requestExecuted before the
                // listener runs, and no network request is made.
                if (data != null) {
                    requestExecuted();
                    cachingResourceQueueTask.getListener().dataReceived(data);
                    IOUtils.closeQuietly(data);
                    return;
                }
            }
            listener = new CachingResourceListener(cachingResourceQueueTask.getListener(), cachingResourceQueueTask);
        } else {
            listener = task.getListener();
        }
        ResourceRequestListener adapter = new ResourceRequestListener(this, listener);
        try {
            client.getClient().getResource(task.getType(), task.getId(), adapter);
        } catch (IOException e) {
            // A failed send is reported to the adapter with code 0, then the lock is notified so
            // the wait loop checks the connector state again.
            adapter.error(0);
            updateConnectionState();
        }
    }

    private void updateConnectionState(){
        notifyQueue();
    }

    final void notifyQueue() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    final boolean isResourceConnected() {
        return client.getClient().getConnectorState((byte) 1) == 2;
    }

    @Override
    public void connectionChanged(boolean connected) {
        updateConnectionState();
    }

    @Override
    public void destroy() {
        // The blocked take or wait throws InterruptedException, which ends each thread's loop.
        sendingThread.interrupt();
        cacheReadingThread.interrupt();
    }

    final void requestExecuted(){
        // Frees a request slot and wakes the sending thread in case it is waiting on the
        // connection check.
        concurrent.release();
        notifyQueue();
    }
}
