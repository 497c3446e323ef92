/*
 * Contract for a video view: callers set the content resolution and a delegate that is told when
 * its Surface changes.
 */
package zennonia.ui;

import android.view.Surface;

public interface VideoFrame {
    public static interface Delegate {
        public void onSurfaceChanged(VideoFrame view, Surface surface);
    }

    public void setContentResolution(int width, int height);

    public void setDelegate(Delegate delegate);

    public void fixAspect();
}
