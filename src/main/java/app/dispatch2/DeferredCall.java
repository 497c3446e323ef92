/*
 * Defers a call on a gk3 channel that carries an int and a long, to be run later as a Runnable.
 */
package app.dispatch2;

import yads.gk3;

public final class DeferredCall implements Runnable {
    public final int handlerKind;
    public final gk3 channel;
    public final int intArg;
    public final long longArg;

    /**
     * The (int, long) constructor selects kind 0, which calls b(int, long) on run.
     */
    public DeferredCall(gk3 channel, int intArg, long longArg) {
        this.handlerKind = 0;
        this.channel = channel;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    /**
     * The (long, int) order selects kind 1, which calls a(long, int), so swapping the argument
     * order at a call site changes which method runs.
     */
    public DeferredCall(gk3 channel, long longArg, int intArg) {
        this.handlerKind = 1;
        this.channel = channel;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        switch (this.handlerKind) {
            case 0:
                this.channel.b(this.intArg, this.longArg);
                return;
            default:
                this.channel.a(this.longArg, this.intArg);
                return;
        }
    }
}
