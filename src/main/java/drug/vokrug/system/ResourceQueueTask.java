/*
 * A queue entry for a resource request that pairs a ResourceRef with the listener to notify.
 * Entries sort by priority number ascending, and equal priorities sort by timestamp, so older
 * entries come first. update changes the priority and resets the timestamp, which moves the entry
 * behind others that share its new priority.
 */
package drug.vokrug.system;

import com.ralvilin.net.client.IResourceListener;

import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class ResourceQueueTask<L extends IResourceListener> implements Comparable<ResourceQueueTask> {

    protected final ResourceRef resourceRef;
    protected final L listener;
    protected int priority;
    /**
     * Set at construction and reset by update; it is the tie-breaker when priorities are equal.
     */
    protected long time;

    /**
     * Optional public hook with no default; run returns a boolean to its caller.
     */
    public IConditionalRunnable onDownloadingStart;

    public ResourceQueueTask(int priority, ResourceRef ref, L listener) {
        time = System.currentTimeMillis();
        this.priority = priority;
        this.resourceRef = ref;
        this.listener = listener;
    }

    public String getId() {
        return String.valueOf(resourceRef.id);
    }

    public L getListener() {
        return listener;
    }

    public ResourceRef getResourceRef() {
        return resourceRef;
    }

    public String getType() {
        return resourceRef.type;
    }

    public void update(int priority) {
        time = System.currentTimeMillis();
        this.priority = priority;
    }

    @Override
    public int compareTo(ResourceQueueTask another) {
        if (this.priority == another.priority) {
            return Utils.compare(time, another.time);
        }
        // Example: priority 1 compared with priority 3 gives -2, so the entry with 1 sorts first.
        return priority - another.priority;
    }

    @SuppressWarnings("SameReturnValue")
    public interface IConditionalRunnable {
        boolean run();
    }
}
