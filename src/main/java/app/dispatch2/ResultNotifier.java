/*
 * Defers handing one pa0 result to a cl callback: run() calls callback.c for kind 0 and callback.d
 * for any other kind. This order is the reverse of ExceptionNotifier's.
 */
package app.dispatch2;

import yads.cl;
import yads.pa0;

public final class ResultNotifier implements Runnable {
    public final int kind;

    public ResultNotifier(cl callback, pa0 result, int i) {
        this.kind = i;
        this.callback = callback;
        this.result = result;
    }

    public final cl callback;
    public final pa0 result;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.c(this.result);
                return;
            default:
                this.callback.d(this.result);
                return;
        }
    }
}
