/*
 * Turns drag gestures into camera yaw and pitch for a Renderer, adjusted for the current device
 * orientation angle. Touches go to a GestureDetector, which calls back onDown, onScroll and
 * onSingleTapUp. Each scroll updates the accumulated angles and rewrites the renderer's rotation
 * matrices while holding its lock.
 */
package touch;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// instance records touch events, used for camera rotations
public final class RotationTouchListener
        extends    GestureDetector.SimpleOnGestureListener
        implements    OrientationListener, View.OnTouchListener {

    /**
     * volatile so that a value written by onOrientationChange is visible to the next onScroll.
     */
    public volatile float orientationAngle; // radians
    public final PointF lastPoint = new PointF();
    /**
     * Accumulated angles in degrees: x is yaw, which has no limit, and y is pitch, limited to ±45.
     */
    public final PointF angles = new PointF();

    public final    Renderer              renderer;
    /**
     * Pixels per degree: a 25-pixel drag turns the camera by 1 degree.
     */
    public final    float                 sensitivity;
    public final    GestureDetector    gestureDetector;

    public RotationTouchListener(
            Context context,
            final Renderer renderer) {
        this.renderer	    = renderer;
        this.sensitivity	= 25;
        this.gestureDetector = new GestureDetector(context, this);
        // initial orientation angle
        this.orientationAngle = (float)Math.PI;
    }

    @Override public final void onOrientationChange(
            float[] orientation, float delta) {
        // Only delta is used; the orientation array is ignored.
        orientationAngle = -delta;
    }

    @Override
    public final boolean onTouch(
            View v,
            MotionEvent event
    ) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // A tap is forwarded as a click on the renderer's view.
        return renderer.view.performClick();
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        lastPoint.set(event.getX(), event.getY());
        // Returning true claims the gesture, so later move events keep reaching this listener. The
        // recorded point anchors the first scroll.
        return true;
    }

    @Override
    public final boolean onScroll(
            MotionEvent e1,
            MotionEvent e2,
            float distanceX,
            float distanceY
    ) {
        // The delta is measured from the last recorded point, not from distanceX or distanceY.
        float dx       = (e2.getX() - lastPoint.x) / sensitivity;
        float dy       = (e2.getY() - lastPoint.y) / sensitivity;
        lastPoint.set(e2.getX(), e2.getY());
        double angle   = orientationAngle;
        float cosine   = (float) Math.cos(angle);
        float sine     = (float) Math.sin(angle);
        // rotation matrix
        float dYaw     = cosine*dx - sine*dy;
        float dPitch   = sine*dx   + cosine*dy;
        angles.x      -= dYaw;
        // Pitch is clamped; for example 44 plus 3 becomes 45.
        angles.y       = Math.max(-45.0F, Math.min(45.0F, angles.y + dPitch));
        // propagate coordinates to the OpenGL renderer
        synchronized (renderer) {
            renderer.pitch = angles.y;
            float pitchAngle = -renderer.pitch;
            float axisX = (float) Math.cos(renderer.pitchAxisAngle);
            float axisY = (float) Math.sin(renderer.pitchAxisAngle);
            // setRotateM takes degrees. Pitch turns about an axis in the XY plane at
            // pitchAxisAngle, and yaw turns about the Y axis.
            Matrix.setRotateM(renderer.pitchMatrix, 0, pitchAngle, axisX, axisY, 0.0F);
            Matrix.setRotateM(renderer.yawMatrix, 0, -angles.x, 0.0F, 1.0F, 0.0F);
        }
        return true;
    }
}
