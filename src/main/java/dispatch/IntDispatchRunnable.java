package dispatch;

import core.views.AndroidView;

/**
 * Runnable carrying one int to a target chosen by kind; kind 6 applies it as the background colour
 * of an AndroidView. The target's type must match the case, or the cast throws ClassCastException.
 */
public final class IntDispatchRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public IntDispatchRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 6 is handled. Other kinds throw when run, not when built, so the error shows
        // up on the thread that runs this.
        switch (this.kind) {
            case 6:
                ((AndroidView) this.target).applyBackgroundColor(this.value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
