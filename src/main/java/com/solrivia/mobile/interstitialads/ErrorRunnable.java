/*
 * Runs one of two deferred actions. Kind 0 casts target to InterstitialView and calls
 * runCloseAdChoicesSheet; any other kind casts it to Throwable and passes it to rethrowFromHandler
 * on whichever thread runs this.
 */
package com.solrivia.mobile.interstitialads;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                InterstitialView.runCloseAdChoicesSheet((InterstitialView) target);
                return;
            default:
                PublisherCallback_androidKt.rethrowFromHandler((Throwable) target);
                return;
        }
    }
}
