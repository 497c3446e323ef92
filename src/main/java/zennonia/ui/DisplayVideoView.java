/*
 * FrameLayout holding one SurfaceView that it sizes or scales so the video fills the view at the
 * video's own aspect ratio. setContentResolution stores the stream size and refits the surface at
 * once. The SurfaceHolder callbacks and setDelegate pass the current Surface, or null on destroy,
 * to an optional delegate that is cast to CodecSurfaceListener.
 */
package zennonia.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import zennonia.utils.Logger;

import zennonia.codecs.CodecSurfaceListener;

public class DisplayVideoView extends FrameLayout implements AspectVideoView, SurfaceHolder.Callback {
    public static final Logger LOG = new Logger(DisplayVideoView.class, 1);

    public final SurfaceView surfaceView;
    /**
     * Video size in pixels, read by fixAspectRatio; both are 0 until setContentResolution runs.
     */
    public int videoWidth;
    public int videoHeight;
    @Nullable
    public SurfaceListener delegate;

    public DisplayVideoView(Context context) {
        this(context, null);
    }

    public DisplayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }


    @Override
    public void fixAspectRatio() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        final int pw = getWidth();
        final int ph = getHeight();
        final double pa = (float) pw / ph;
        final double ia = (float) videoWidth / videoHeight;
        // From API 24 the surface keeps its full-view size and is stretched on one axis. Both
        // scales are reset to 1 first so that repeated calls do not compound. For example, a
        // 1000x1000 view with 1920x1080 video gives a scale of 1.78, so X is stretched and the
        // sides fall outside the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            float scale = (float) ia / (float) pa;
            surfaceView.setScaleX(1.0F);
            surfaceView.setScaleY(1.0F);
            if (scale >= 1.0F)
                surfaceView.setScaleX(scale);
            else
                surfaceView.setScaleY(1.0F / scale);
            LOG.log(2, "fixAspect SCALE X: " + scale);
        } else {
            // Older APIs resize the layout instead and also overfill one axis: a 1000x500 view (pa
            // 2) with 4:3 video (ia 1.33) gets a 1000x750 surface, centred by the gravity below.
            if (pa > ia) { // View is wider than image - surface takes the full width
                lp.width = (pw);
                lp.height = ((int) Math.floor(pw / ia));
            } else {       // View is narrower than image - surface takes the full height
                lp.width = (int) Math.floor(ph * ia);
                lp.height = (ph);
            }
            lp.gravity = Gravity.CENTER;
            surfaceView.setLayoutParams(lp);
        }
        LOG.log(2, "fixAspect pa: " + pa);
        LOG.log(2, "fixAspect ia: " + ia);
        LOG.log(2, "fixAspect pw: " + pw);
        LOG.log(2, "fixAspect ph: " + ph);
    }

    /**
     * The size of the video shown, as the stream's configuration gives it; the surface is fitted
     * to it at once.
     */
    public void setContentResolution(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        fixAspectRatio();
    }

    public void setDelegate(@Nullable SurfaceListener delegate) {
        this.delegate = delegate;
        // A delegate set after the surface exists is told about it at once instead of waiting for
        // the next holder callback; a delegate that is not a CodecSurfaceListener makes this cast
        // throw.
        if (delegate != null && surfaceView.getHolder().getSurface() != null)
            ((CodecSurfaceListener) delegate).onSurfaceChanged(this, surfaceView.getHolder().getSurface());
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        LOG.log(2, "changed");
        if (delegate != null)
            ((CodecSurfaceListener) delegate).onSurfaceChanged(this, holder.getSurface());
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        LOG.log(2, "created");
        // Creation and change both reach the delegate as onSurfaceChanged, so it has a single
        // entry point.
        if (delegate != null)
            ((CodecSurfaceListener) delegate).onSurfaceChanged(this, holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LOG.log(2, "destroyed");
        // Null reports that the surface has been destroyed.
        if (delegate != null)
            ((CodecSurfaceListener) delegate).onSurfaceChanged(this, null);
    }
}
