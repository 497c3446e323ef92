/*
 * Displays one bitmap that the user can pan by dragging, zoom by pinching, and switch between fit
 * and double size by double tap. Scale and offset live in mScaleFactor, mPosX and mPosY, and
 * onDraw applies them. Every change goes through the overridden invalidate, which clamps the scale
 * to the current range and keeps the image centred or covering the screen before redrawing.
 * defaultParams fits the image to the screen whenever the image or the orientation changes. Single
 * taps and pinch steps are reported to optional listeners.
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import drug.vokrug.app.AppParameters;

public class ScalableImageView extends View {
    
    private static final float DEFAULT_MIN_SCALE_FACTOR = 0.5f;
    private static final float DEFAULT_MAX_SCALE_FACTOR = 5.0f;

    private Drawable image;

    private float minScaleFactor = DEFAULT_MIN_SCALE_FACTOR;
    private float maxScaleFactor = DEFAULT_MAX_SCALE_FACTOR;

    /**
     * Drawing scale; mPosX and mPosY are the screen offset of the image's top-left corner.
     */
    private float mScaleFactor = 1.f;
    private float mPosX;
    private float mPosY;
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Pointer whose movement drives dragging; INVALID_POINTER_ID between gestures.
     */
    private int mActivePointerId = INVALID_POINTER_ID;

    private static final int INVALID_POINTER_ID = -1;

    private final ScaleGestureDetector scaleGestureDetector;
    private final GestureDetector simpleGestureDetector;

    /**
     * Read from the default display rather than the view size, so fitting and clamping use the
     * whole screen as the viewport.
     */
    private float screenWidth;
    private float screenHeight;

    public ScalableImageView(Context context) {
	this(context, null);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
	this(context, attrs, 0);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);

	scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
	simpleGestureDetector = new GestureDetector(context, new SimpleGuestureListener());

	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	Display display = wm.getDefaultDisplay();
	screenWidth = display.getWidth();
	screenHeight = display.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);

	// Translating before scaling keeps the offset in screen pixels while the drawable, bounded to
	// its intrinsic size, is scaled.
	canvas.translate(mPosX, mPosY);
	canvas.scale(mScaleFactor, mScaleFactor);
	if (image != null) {
	    image.draw(canvas);
	}
    }

    /**
     * Screen size is read only here and in the constructor, so the owner must call this after
     * rotation; it also resets zoom and position.
     */
    public void onOrientationChanged() {
	WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
	Display display = wm.getDefaultDisplay();
	screenWidth = display.getWidth();
	screenHeight = display.getHeight();
	defaultParams();
	invalidate();
    }

    public void setImageBitmap(Bitmap image) {
	if (image != null) {
	    setImageDrawable(new BitmapDrawable(getContext().getResources(), image));
	} else {
	    setImageDrawable((Drawable) null);
	}
    }

    private void setImageDrawable(Drawable image) {
	this.image = image;
	if (image != null) {
	    image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
	}
	defaultParams();
	invalidate();
    }
    
    private void defaultParams() {
	if (image != null) {
	    // Fit example: a 1080x1920 screen and a 2160x1080 image give min(0.5, 1.78) = 0.5 and a
	    // maximum of 1.5, and the 1080x540 result is placed at (0, 690).
	    minScaleFactor = Math.min(screenWidth / image.getIntrinsicWidth(), screenHeight / image.getIntrinsicHeight());
	    maxScaleFactor = minScaleFactor * 3.f;
	    mScaleFactor   = minScaleFactor; 
	    mPosX          = (screenWidth - image.getIntrinsicWidth() * mScaleFactor)/2;
	    mPosY          = (screenHeight - image.getIntrinsicHeight() * mScaleFactor)/2;
	} else {
	    // Without an image the current scale is kept; only the range and the offset are reset.
	    maxScaleFactor = DEFAULT_MAX_SCALE_FACTOR;
	    minScaleFactor = DEFAULT_MIN_SCALE_FACTOR;
	    mPosX          = 0;
	    mPosY          = 0;
	}
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
	// Both detectors see every event first; the switch below only handles dragging.
	scaleGestureDetector.onTouchEvent(ev);
	simpleGestureDetector.onTouchEvent(ev);

	final int action = ev.getAction();
	switch (action & MotionEvent.ACTION_MASK) {
	case MotionEvent.ACTION_DOWN: {
	    final float x = ev.getX();
	    final float y = ev.getY();

	    mLastTouchX = x;
	    mLastTouchY = y;
	    mActivePointerId = ev.getPointerId(0);
	    break;
	}

	case MotionEvent.ACTION_MOVE: {
	    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
	    // If the active pointer is missing from this event, index 0 is used instead of the invalid
	    // -1.
	    final float x = ev.getX(pointerIndex < 0 ? 0 : pointerIndex);
	    final float y = ev.getY(pointerIndex < 0 ? 0 : pointerIndex);

	    // Dragging pauses during a pinch, but the last touch is still updated so the next drag
	    // step does not jump.
	    if (!scaleGestureDetector.isInProgress()) {

		final float dx = x - mLastTouchX;
		final float dy = y - mLastTouchY;

		mPosX += dx;
		mPosY += dy;

		invalidate();
	    }

	    mLastTouchX = x;
	    mLastTouchY = y;

	    break;
	}

	case MotionEvent.ACTION_UP: {
	    mActivePointerId = INVALID_POINTER_ID;
	    break;
	}

	case MotionEvent.ACTION_CANCEL: {
	    mActivePointerId = INVALID_POINTER_ID;
	    break;
	}

	case MotionEvent.ACTION_POINTER_UP: {
	    final int pointerIndex;
	    final int pointerId;

	    // Both branches find the index of the lifted pointer; the fallback only tells indices 0 to
	    // 2 apart and treats any other as 0.
	    if (AppParameters.isSdkHigher21()) {
		pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) 
			>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		pointerId = ev.getPointerId(pointerIndex);
	    } else {
		// the pointer index is encoded in the action's second byte
		if (ev.getAction() == MotionEvent.ACTION_POINTER_UP) {
		    pointerIndex = 0;
		} else if (ev.getAction() == (MotionEvent.ACTION_POINTER_UP + 0x100)) {
		    pointerIndex = 1;
		} else if (ev.getAction() == (MotionEvent.ACTION_POINTER_UP + 0x200)) {
		    pointerIndex = 2;
		} else {
		    pointerIndex = 0;
		}
		pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
	    }
	    // When the dragging pointer lifts, dragging moves to the other pointer (index 1 if index 0
	    // lifted, else 0) and restarts from its position.
	    if (pointerId == mActivePointerId) {
		final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
		mLastTouchX = ev.getX(newPointerIndex);
		mLastTouchY = ev.getY(newPointerIndex);
		mActivePointerId = ev.getPointerId(newPointerIndex);
	    }
	    break;
	}
	}       

	return true;
    }

    // clamps the scale and keeps the image within the screen before redrawing
    @Override
    public void invalidate() {
	if (image == null) {
	    super.invalidate();
	    return;
	}

	// Clamp example: on a 1080 px wide screen, a 2160 px image at scale 1 may have mPosX from
	// -1080 to 0, while at scale 0.25 the 540 px image is pinned at 270, centred.
	mScaleFactor = Math.max(minScaleFactor, Math.min(mScaleFactor, maxScaleFactor));

	float currentImageWidth = image.getIntrinsicWidth() * mScaleFactor;
	float maxX, minX;
	if (currentImageWidth < screenWidth) {
	    maxX = (screenWidth - currentImageWidth)/2;
	    minX = maxX;
	} else {
	    maxX = 0; 
	    minX = screenWidth - currentImageWidth;
	}
	mPosX = Math.max(minX, Math.min(mPosX, maxX));

	float currentImageHeight = image.getIntrinsicHeight() * mScaleFactor;
	float maxY, minY;
	if (currentImageHeight < screenHeight) {
	    maxY = (screenHeight - currentImageHeight)/2;
	    minY = maxY;
	} else {
	    maxY = 0; 
	    minY = screenHeight - currentImageHeight;
	}
	mPosY = Math.max(minY, Math.min(mPosY, maxY));	

	super.invalidate();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
	    // Errors thrown by the listener are swallowed so zooming goes on.
	    if (onScaleListener != null) {
	        try {
	            onScaleListener.onScale();
            } catch (Throwable e) {}
	    }

	    // The offset keeps the focus point fixed: focus 500, offset 100 and a doubling scale give
	    // 500 - 400*2 = -300. Past the maximum the offset is left alone and invalidate clamps the
	    // scale.
	    float oldScaleFactor = mScaleFactor;
	    mScaleFactor *= detector.getScaleFactor();

	    if (detector.isInProgress() && mScaleFactor <= maxScaleFactor) {
		float guestureFocusX = detector.getFocusX();
		mPosX = guestureFocusX - (guestureFocusX - mPosX) * (mScaleFactor / oldScaleFactor);
		float guestureFocusY = detector.getFocusY();
		mPosY = guestureFocusY - (guestureFocusY - mPosY) * (mScaleFactor / oldScaleFactor);
	    }

	    invalidate();
	    return true;
	}
    }

    private OnScaleListener onScaleListener;
    
    private OnTapListener onTapListener;
    
    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }
    
    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }
    
    public interface OnScaleListener {
        void onScale();
    }
    
    public interface OnTapListener {
        void onTap(MotionEvent e);
    }
    
    private class SimpleGuestureListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onDoubleTap(MotionEvent e) {
	    // The exact comparison works because invalidate and defaultParams assign minScaleFactor
	    // itself. At the minimum, the scale doubles around the tap point; otherwise it returns to
	    // fit, and invalidate then clamps the position.
	    if (mScaleFactor == minScaleFactor) {
		mScaleFactor *= 2.0f;
		float guestureFocusX = e.getX();
		mPosX = guestureFocusX - (guestureFocusX - mPosX) * 2.0f;
		float guestureFocusY = e.getY();
		mPosY = guestureFocusY - (guestureFocusY - mPosY) * 2.0f;
	    } else {
		mScaleFactor = minScaleFactor;
	    }
	    invalidate();
	    return true;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
	    // A listener that throws falls through to the default result.
	    if (onTapListener != null) {
                try {
                    onTapListener.onTap(e);
                    return true;
                } catch (Throwable e1) {}
            }
	    return super.onSingleTapConfirmed(e);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
	    return super.onDown(e);
	}
    }
}
