/*
 * A ViewPager that, besides horizontal paging, recognises a mostly vertical drag on a photo and
 * reports it to an OnPhotoDragListener. onInterceptTouchEvent compares each move with the down
 * position to choose a photo drag, a page swipe handled by super, or no interception while the
 * current PhotoFragment is scaling. onTouchEvent then reports drag offsets and, on release, calls
 * onClose with the velocity if the finger ended at least closingDistance from the start, otherwise
 * onCancel. The dragging flag, interceptBySuperPager and the velocity tracker are shared by both
 * methods and reset on up or cancel.
 */
package drug.vokrug.views;

import android.content.Context;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import drug.vokrug.utils.Utils;

public class BigPhotoViewPager extends ViewPager {

    private float xInitial;
    private float yInitial;
	private float xCurrent;
    private float yCurrent;
    private boolean dragging = false;
    private boolean interceptBySuperPager = false;
    /**
     * computeCurrentVelocity with 100 yields pixels per 100 ms, the units passed to onClose.
     */
    public static final int VELOCITY_FACTOR = 100;
    private VelocityTracker velocityTracker = null;
    private int touchSlop;
    /**
     * The release distance, 100dp converted to pixels, that separates close from cancel.
     */
    private int closingDistance;

    private OnPhotoDragListener listener;
    
	public BigPhotoViewPager(Context context) {
		this(context, null);
	}

	public BigPhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        closingDistance = Utils.dp(100, context);
	}
	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        switch (action) {
	        case MotionEvent.ACTION_DOWN: {
	            // A down that arrives while a drag is active stays intercepted.
	            if (dragging) return true;
	            xInitial = ev.getRawX();
	            yInitial = ev.getRawY();
	            break;
	        }
	
	        case MotionEvent.ACTION_MOVE: {
	            // Once the superclass has claimed the gesture, later moves keep going to it.
	            if (interceptBySuperPager) return callSuperOnInterceptTouchEvent(ev);
	            if (dragging) {
	                velocityTracker.addMovement(ev);
	                return true;
	            }
	            final int currentItem = this.getCurrentItem();
	            if (currentItem >= 0) {
	            	PhotoFragment photoFragment = (PhotoFragment) getAdapter().instantiateItem(this, this.getCurrentItem());
	            	// While the page is zooming, the gesture is left to the photo.
	            	if (photoFragment.isScaling()) return false;
	            }
	            // The horizontal distance is halved, so the drag starts unless the horizontal move
	            // is at least twice the vertical: dx 40, dy 25 gives 20 against 25, and the drag
	            // starts if 25 exceeds touchSlop.
	            final float xDiff = 0.5f * Math.abs(ev.getRawX() - xInitial);
	            final float yDiff = Math.abs(ev.getRawY() - yInitial);
	
	            if (yDiff > xDiff && yDiff > touchSlop) {
	            	dragging = true;
                    xCurrent = ev.getRawX();
                    yCurrent = ev.getRawY();
                    // Keeps parent views from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    return true;
	            }
	            // Remembered so that later moves in this gesture keep going to the superclass.
	            interceptBySuperPager = callSuperOnInterceptTouchEvent(ev);
	            return interceptBySuperPager;
	        }
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	        	interceptBySuperPager = callSuperOnInterceptTouchEvent(ev);
	        	if(dragging) {
	        		resetDragging();
	        		// Drag state is cleared here too, in case onTouchEvent never sees the release.
	        		return false;
	        	} else {
	        		return interceptBySuperPager;
	        	}
        }

        return callSuperOnInterceptTouchEvent(ev);
    }
	
	private void resetDragging() {
		dragging = false;
		getParent().requestDisallowInterceptTouchEvent(false);
		if (velocityTracker != null) {
        	velocityTracker.recycle();
        	velocityTracker = null;
        }
	}

	private boolean callSuperOnInterceptTouchEvent(MotionEvent ev) {
		// An IllegalArgumentException from the superclass counts as not intercepted.
		try {
			return super.onInterceptTouchEvent(ev);
    	} catch (IllegalArgumentException ex) {
    		// treated as not intercepted
    	}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int index = ev.getActionIndex();
        // The pointer at the action index supplies the velocity read on release.
        final int pointerId = ev.getPointerId(index);
        final int action = MotionEventCompat.getActionMasked(ev);
		switch (action) {
			case MotionEvent.ACTION_MOVE: {
				if (!dragging) return super.onTouchEvent(ev);
				
				velocityTracker.addMovement(ev);
				// Offsets are measured from the down point, not from the previous move.
				final float diffX = ev.getRawX() - xInitial;
				final float diffY = ev.getRawY() - yInitial;
				
				if (listener != null) {
					listener.onDragEvent(diffX, diffY, closingDistance);
				}
				
				xCurrent = ev.getRawX();
				yCurrent = ev.getRawY();
				return true;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				if (dragging && listener != null) {
					// Uses the last move position; for dx 60 and dy 80 the distance is 100 px, and
					// the photo closes if closingDistance is at most 100.
					final float diffX = xCurrent - xInitial;
					final float diffY = yCurrent - yInitial;
					final double absoluteDiff = Math.sqrt(diffX * diffX + diffY * diffY);
					if (absoluteDiff >= closingDistance) {
						velocityTracker.computeCurrentVelocity(VELOCITY_FACTOR);
						final float xVelocity = VelocityTrackerCompat.getXVelocity(velocityTracker, pointerId);
						final float yVelocity = VelocityTrackerCompat.getYVelocity(velocityTracker, pointerId);
						listener.onClose((int) xVelocity, (int) yVelocity);
					} else {
						listener.onCancel();
					}
				}
				resetDragging();
				// Cleared so the next gesture starts with interception undecided.
				interceptBySuperPager = false;
				break;
			}
		}
		// The superclass still gets every event here, including the release that ends a drag.
		return super.onTouchEvent(ev);
	}
	
	public void setMoveListener(OnPhotoDragListener listener) {
		this.listener = listener;
	}

	public interface OnPhotoDragListener {
		void onDragEvent(float x, float y, int closingDistance);
		void onClose(int xVelocity, int yVelocity);
		void onCancel();
	}
}
