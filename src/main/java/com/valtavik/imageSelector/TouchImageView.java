/*
 * Lets the user pan and pinch an image behind a square crop frame and reports which part of the
 * image the frame covers. DefaultPos must run first to set the frame and the minimum scale.
 * Pinches and drags both edit one Matrix, and after each change keepFrameCovered shifts it so the
 * frame stays inside the image; GetCropArea maps the frame back through that matrix's inverse.
 */
package com.valtavik.imageSelector;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The photo chooser's image under the square crop frame: dragged and pinched by the user, never
 * smaller than the frame nor moved off it. GetCropArea gives the part under the frame as
 * fractions of the whole image, which ImageUtils.cropKosher cuts from the full-size file.
 */
public class TouchImageView extends ImageView {

    /** A part of the image, each value a fraction of its width or height. */
    public static class ImgRect {
        public float x;
        public float y;
        public float w;
        public float h;

        public ImgRect(float x, float y, float w, float h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }
    }

    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * This is the scale at which the image's shorter side exactly spans the frame; pinches are
     * clamped between it and MAX_ZOOM times it.
     */
    private float minScale = 1f;
    private float lastX;
    private float lastY;
    private int activePointerId = -1;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Example: with minScale 0.5, a current scale of 1.8 pinched by 1.5 wants 2.7,
                // which is clamped to 2.0, so the applied factor becomes 2.0 / 1.8, about 1.11.
                float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * factor));
                factor = target / scale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    /**
     * Places the image for a container of the given size with a centred square frame of the given
     * side: scaled so its shorter side fills the frame, and centred on it.
     */
    public void DefaultPos(int containerWidth, int containerHeight, int frameSize) {
        Drawable drawable = getDrawable();
        float left = (containerWidth - frameSize) / 2f;
        float top = (containerHeight - frameSize) / 2f;
        // Example: a 1080 by 1920 container with side 1000 puts the frame at left 40, top 460,
        // right 1040, bottom 1460.
        frame.set(left, top, left + frameSize, top + frameSize);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
            return;
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // Example: a 2000 by 1000 image with a 500 frame gets minScale 0.5 and shows at 1000 by
        // 500, so its height just fills the frame.
        minScale = frameSize / Math.min(width, height);
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        imageMatrix.postTranslate(frame.centerX() - width * minScale / 2f, frame.centerY() - height * minScale / 2f);
        setImageMatrix(imageMatrix);
    }

    /** The part of the image under the frame. */
    public ImgRect GetCropArea() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || frame.isEmpty())
            return new ImgRect(0f, 0f, 1f, 1f);
        // The inverse takes screen coordinates back to image pixels. In the 2000 by 1000 example
        // at minScale, the frame maps to x 500 to 1500 over the full height, giving 0.25, 0, 0.5,
        // 1.
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF area = new RectF(frame);
        inverse.mapRect(area);
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        return new ImgRect(area.left / width, area.top / height, area.width() / width, area.height() / height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the scale detector first, so pinches are tracked alongside the drag
        // handling.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // When the driving finger lifts, dragging passes to another finger still down
                    // and restarts from its position, so the image does not jump.
                    int other = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0)
                    break;
                float x = event.getX(index);
                float y = event.getY(index);
                // During a pinch only the scale callback moves the image; the last position is
                // still updated below, so dragging resumes without a jump.
                if (!scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    keepFrameCovered();
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }
        return true;
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Only uniform scales and translations are applied, so the X scale entry is the image's
        // scale.
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it covers the whole frame. */
    private void keepFrameCovered() {
        Drawable drawable = getDrawable();
        if (drawable != null && !frame.isEmpty()) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(bounds);
            float dx = 0;
            float dy = 0;
            // Because the scale never drops below minScale, the mapped image is at least as large
            // as the frame on each axis, so at most one edge per axis can fall inside the frame.
            // Example: bounds left 120 against frame left 100 gives dx -20.
            if (bounds.left > frame.left)
                dx = frame.left - bounds.left;
            else if (bounds.right < frame.right)
                dx = frame.right - bounds.right;
            if (bounds.top > frame.top)
                dy = frame.top - bounds.top;
            else if (bounds.bottom < frame.bottom)
                dy = frame.bottom - bounds.bottom;
            imageMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(imageMatrix);
    }
}
