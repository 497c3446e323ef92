/*
 * UI-thread action for window attachment: kind 0 removes the view from the activity, and any other
 * kind adds it unless its container already has a parent.
 */
package core.views;

public final class ViewLifecycleRunnable implements Runnable {
    public final int kind;
    public final AndroidView view;
    public ViewLifecycleRunnable(AndroidView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                view.removeFromActivity();
                return;
            default:
                view.addToActivity();
        }
    }
}
