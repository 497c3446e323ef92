package drug.vokrug.system.component;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.CachingResourceQueueTask;
import drug.vokrug.system.CompleteResourceListener;
import drug.vokrug.utils.cache.IBitmapStorage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Collects a cachable resource from the network, stores the complete data in the task's storage
 * (with the task's ttl) and then hands it to the task's own listener; a failed download goes to
 * that listener as it is.
 */
final class CachingResourceListener extends CompleteResourceListener {

    private final CompleteResourceListener listener;
    private final CachingResourceQueueTask task;

    CachingResourceListener(CompleteResourceListener listener, CachingResourceQueueTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void dataReceived(InputStream in) {
        IBitmapStorage storage = task.getStorageCache();
        // Stores only when the task has a storage and asks to cache; the listener gets the data
        // either way.
        if (storage != null && task.isNeedCache()) {
            try {
                // Each reader gets its own stream over the collected bytes, so storing does not
                // consume the listener's copy; the passed stream is not read.
                storage.store(new ByteArrayInputStream(receivedData), task.getResourceRef(), task.getTtl());
            } catch (RuntimeException e) {
                // A storage failure is logged and never stops delivery.
                CrashCollector.logException(e);
            }
        }
        listener.dataReceived(new ByteArrayInputStream(receivedData));
    }

    @Override
    public void error(long errorCode) {
        listener.error(errorCode);
    }

    @Override
    public void timeout() {
        listener.timeout();
    }
}
