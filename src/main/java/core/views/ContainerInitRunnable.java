/*
 * Runnable posted to the UI thread for view setup: kind 0 gives a ContainerView zero-size layout
 * params, and any other kind applies the input type of an AndroidTextView target.
 */
package core.views;

public final class ContainerInitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ContainerInitRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AndroidView.ContainerView) target).resetLayoutParams();
                return;
            default:
                AndroidTextView.invokeApplyInputType((AndroidTextView) target);
                return;
        }
    }
}
