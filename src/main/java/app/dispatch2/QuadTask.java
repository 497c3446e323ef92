/*
 * Defers one of four static jm operations on the stored controller until run.
 */
package app.dispatch2;

import yads.jm;

public final class QuadTask implements Runnable {
    public final int handlerKind;
    public final jm controller;

    public QuadTask(jm controller, int handlerKind) {
        this.handlerKind = handlerKind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 call a, b and c. Any other value, not just 3, calls d.
        switch (this.handlerKind) {
            case 0:
                jm.a(this.controller);
                return;
            case 1:
                jm.b(this.controller);
                return;
            case 2:
                jm.c(this.controller);
                return;
            default:
                jm.d(this.controller);
                return;
        }
    }
}
