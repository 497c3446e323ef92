/*
 * Defers one of three static wl2 operations on the stored worker until run.
 */
package app.dispatch2;

import yads.wl2;

public final class RunnableTask implements Runnable {
    public final int handlerKind;
    public final wl2 worker;

    public RunnableTask(wl2 worker, int handlerKind) {
        this.handlerKind = handlerKind;
        this.worker = worker;
    }

    @Override
    public final void run() {
        // Kind 0 calls b, kind 1 calls c, and any other value calls a.
        switch (this.handlerKind) {
            case 0:
                wl2.b(this.worker);
                return;
            case 1:
                wl2.c(this.worker);
                return;
            default:
                wl2.a(this.worker);
                return;
        }
    }
}
