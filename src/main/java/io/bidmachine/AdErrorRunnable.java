/*
 * Defers one of three static calls so it can run later as a Runnable. The token picks the helper,
 * and the stored target and argument are cast to that helper's types only when run is called.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.utils.BMError;

public final class AdErrorRunnable implements Runnable {

    public final Object target;
    public final Object argument;
    public final int token;

    public AdErrorRunnable(int token, Object target, Object argument) {
        this.token = token;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (token) {
            case 0:
                BidMachineAd$4.notifyFailed((BidMachineAd$4) target, (BMError) argument);
                break;
            case 1:
                BidMachineAd$4.dispatchError((BidMachineAd$4) target, (BMError) argument);
                break;
            // Any token other than 0 or 1 initializes a BidMachineImpl with a Context, so both
            // fields must hold those types.
            default:
                BidMachineImpl.initializeWith((BidMachineImpl) target, (Context) argument);
                break;
        }
    }
}
