/*
 * Defers one of three static x02 operations on a stored client so the work can be handed to
 * anything that accepts a Runnable.
 */
package app.dispatch2;

import yads.x02;

public final class CallbackTask implements Runnable {
    public final int handlerKind;
    public final x02 client;

    public CallbackTask(x02 client, int handlerKind) {
        this.handlerKind = handlerKind;
        this.client = client;
    }

    @Override
    public final void run() {
        // Kind 0 calls b, kind 1 calls a, and any other value calls c.
        switch (this.handlerKind) {
            case 0:
                x02.b(this.client);
                return;
            case 1:
                x02.a(this.client);
                return;
            default:
                x02.c(this.client);
                return;
        }
    }
}
