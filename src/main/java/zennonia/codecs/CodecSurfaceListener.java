package zennonia.codecs;

import android.view.Surface;

import zennonia.ui.DisplayVideoView;
import zennonia.ui.SurfaceListener;

/**
 * A decoder's side of a video view: told each time the view's surface is created, changed or
 * destroyed (then with a null surface, which must no longer be drawn into).
 */
public interface CodecSurfaceListener extends SurfaceListener {
    /**
     * A null surface means the view's surface is gone. Drop any reference to the old one.
     */
    public void onSurfaceChanged(DisplayVideoView view, Surface surface);
}
