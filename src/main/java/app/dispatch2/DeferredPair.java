/*
 * Defers one of two static ts operations until run; each takes the rail and an item.
 */
package app.dispatch2;

import yads.g9;
import yads.ts;

public final class DeferredPair implements Runnable {
    public final int handlerKind;
    public final g9 item;
    public final ts rail;

    public DeferredPair(ts rail, g9 item, int handlerKind) {
        this.handlerKind = handlerKind;
        this.rail = rail;
        this.item = item;
    }

    @Override
    public final void run() {
        // Kind 0 calls ts.a, and every other kind calls ts.b with the same two values.
        switch (this.handlerKind) {
            case 0:
                ts.a(this.rail, this.item);
                return;
            default:
                ts.b(this.rail, this.item);
                return;
        }
    }
}
