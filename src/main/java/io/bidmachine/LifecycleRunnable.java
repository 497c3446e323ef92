/*
 * Runs a lifecycle notification later. Token 0 calls notifyForeground on the lifecycle callbacks
 * and any other token calls notifyBackground, and neither call needs an instance because both are
 * static.
 */
package io.bidmachine;

public final class LifecycleRunnable implements Runnable {

    public final int token;

    public LifecycleRunnable(int token) {
        this.token = token;
    }

    @Override
    public final void run() {
        switch (token) {
            case 0:
                BidMachineActivityManager.LifecycleCallbacks.notifyForeground();
                break;
            default:
                BidMachineActivityManager.LifecycleCallbacks.notifyBackground();
                break;
        }
    }
}
