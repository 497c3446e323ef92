/*
 * Defers one of three static ul2 operations on the stored task until run is called.
 */
package app.dispatch2;

import yads.ul2;

public final class LifecycleTask implements Runnable {
    public final int handlerKind;
    public final ul2 task;

    public LifecycleTask(ul2 task, int handlerKind) {
        this.handlerKind = handlerKind;
        this.task = task;
    }

    @Override
    public final void run() {
        // Kind 0 calls c, kind 1 calls b, and any other value calls a.
        switch (this.handlerKind) {
            case 0:
                ul2.c(this.task);
                return;
            case 1:
                ul2.b(this.task);
                return;
            default:
                ul2.a(this.task);
                return;
        }
    }
}
