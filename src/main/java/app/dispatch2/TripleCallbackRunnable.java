/*
 * Defers one call on a co1 receiver, which always takes the three captured objects in the fixed
 * order first, second, third. Kind 0 calls a, kind 1 calls b, and any other value calls c.
 */
package app.dispatch2;

import yads.co1;
import yads.do1;
import yads.in1;
import yads.wg1;

public final class TripleCallbackRunnable implements Runnable {
    public final int kind;

    public TripleCallbackRunnable(co1 receiver, do1 first, wg1 second, in1 third, int i) {
        // kind is final, so an instance makes the same call every time it runs.
        this.kind = i;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final co1 receiver;
    public final do1 first;
    public final wg1 second;
    public final in1 third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.receiver.a(this.first, this.second, this.third);
                return;
            case 1:
                this.receiver.b(this.first, this.second, this.third);
                return;
            default:
                this.receiver.c(this.first, this.second, this.third);
                return;
        }
    }
}
