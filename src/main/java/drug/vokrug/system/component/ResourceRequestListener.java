package drug.vokrug.system.component;

import com.ralvilin.net.client.IResourceListener;

/**
 * Passes a resource request's chunks, error or time-out on to the task's listener, and gives the
 * request's slot back to the queue once the request has ended: after its last chunk, an error or
 * a time-out.
 */
final class ResourceRequestListener implements IResourceListener {

    private final ResourceQueueComponent queue;
    private final IResourceListener listener;
    private boolean finished = false;

    ResourceRequestListener(ResourceQueueComponent queue, IResourceListener listener) {
        this.queue = queue;
        this.listener = listener;
    }

    @Override
    public void chunkReceived(long total, long index, Object data) {
        // finish runs in finally, so the slot is returned even if the listener throws on the last
        // chunk.
        try {
            listener.chunkReceived(total, index, data);
        } finally {
            // The chunk counters are compared as CompleteResourceListener compares them: the
            // request is complete when both are equal.
            if (total == index) {
                finish();
            }
        }
    }

    @Override
    public void error(long errorCode) {
        // The slot is returned before the listener runs, so a throwing listener cannot keep it.
        finish();
        listener.error(errorCode);
    }

    @Override
    public void timeout() {
        finish();
        listener.timeout();
    }

    private synchronized void finish() {
        // requestExecuted runs once per request, even if a last chunk and an error or time-out
        // both arrive. synchronized covers callbacks from different threads.
        if (!finished) {
            finished = true;
            queue.requestExecuted();
        }
    }
}
