/*
 * Runs one deferred action on a DVMediaFrame: kind 0 fires its layout-ready handling, and every
 * other kind scales the video to fit.
 */
package dv.ads.views;

// Runnable whose action on the frame is selected by kind.
public final class FrameTask implements Runnable {
    public final int kind;
    public final DVMediaFrame frame;

    public FrameTask(DVMediaFrame frame, int kind) {
        this.kind = kind;
        this.frame = frame;
    }

    @Override
    public final void run() {
        int k = this.kind;
        DVMediaFrame f = this.frame;
        switch (k) {
            case 0:  DVMediaFrame.invokeLayoutReady(f); return;
            default: DVMediaFrame.runScaleVideoToFit(f); return;
        }
    }
}
