/*
 * Defers delivery of one exception to a cl callback. run() calls callback.d for kind 0 and
 * callback.c for any other kind, each time with the exception captured at construction.
 */
package app.dispatch2;

import yads.cl;

public final class ExceptionNotifier implements Runnable {
    public final int kind;

    public ExceptionNotifier(cl callback, Exception exc, int i) {
        this.kind = i;
        this.callback = callback;
        this.exception = exc;
    }

    public final cl callback;
    public final Exception exception;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.d(this.exception);
                return;
            default:
                this.callback.c(this.exception);
                return;
        }
    }
}
