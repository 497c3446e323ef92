/*
 * Runs one deferred call on a single stored target, with the token choosing both the call and the
 * type the target is cast to. The possible calls are an AdResponse's scheduled task, a
 * BidMachineAd$4 completion, pending AdCridThreadHandler work, an initialization callback, a
 * network registry callback, or a session task for a Context.
 */
package io.bidmachine;

import android.content.Context;

public final class CallbackRunnable implements Runnable {

    public final int token;
    public final Object target;

    public CallbackRunnable(Object target, int token) {
        this.token = token;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (token) {
            case 0:
                AdResponse.runScheduledTask((AdResponse) target);
                break;
            case 1:
                BidMachineAd$4.notifyCompleted((BidMachineAd$4) target);
                break;
            case 2:
                AdCridThreadHandler.processPending((AdCridThreadHandler) target);
                break;
            case 3:
                ((InitializationCallback) target).onInitialized();
                break;
            case 4:
                NetworkRegistry.notifyCallback((NetworkRegistryCallback) target);
                break;
            // Tokens outside 0 to 4 need the target to be a Context.
            default:
                SessionManager.runSessionTask((Context) target);
                break;
        }
    }
}
