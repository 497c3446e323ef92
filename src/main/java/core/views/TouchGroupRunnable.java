/*
 * Deferred work on a ContainerView's touch group. Kind 0 replays a group's held events once it is
 * passed. Any other kind finishes the group, which is how the pending-gesture timeout drops it.
 */
package core.views;

public final class TouchGroupRunnable implements Runnable {
    public final int kind;
    public final AndroidView.ContainerView view;
    public final AndroidView.TouchGroup group;

    public TouchGroupRunnable(AndroidView.ContainerView containerView, AndroidView.TouchGroup touchGroup, int i) {
        this.kind = i;
        this.view = containerView;
        this.group = touchGroup;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.replayTouches(this.group);
                return;
            default:
                this.view.finishGroup(this.group);
                return;
        }
    }
}
