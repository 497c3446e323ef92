/*
 * Ties a TrackedTask to an owning thread: the static setOwner exposes the protected
 * setExclusiveOwnerThread, run does nothing, and toString shows the task's text.
 */
package app.task;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerSync extends AbstractOwnableSynchronizer implements Runnable {

    public final TrackedTask task;

    public OwnerSync(TrackedTask task) {
        this.task = task;
    }

    public static void setOwner(OwnerSync sync, Thread thread) {
        sync.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
