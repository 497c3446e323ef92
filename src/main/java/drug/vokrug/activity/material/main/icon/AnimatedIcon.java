package drug.vokrug.activity.material.main.icon;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import drug.vokrug.R;

import java.util.Arrays;

/**
 * Base drawable for icons that animate between selected and unselected, play a notification
 * animation, and fade their tint between gray and the main color. Subclasses only draw; this class
 * owns timing and invalidation.
 */
abstract
public class AnimatedIcon extends Drawable {

	private static final long DEFAULT_DURATION = 500;

	private final Matrix scaleMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();

	private boolean stateAnimated;
	private boolean notifyAnimated;
	private boolean colorAnimated;

	private long stateAnimationTime;
	private long notifyAnimationTime;
	private long colorAnimationTime;

	private boolean selected = false;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);;

	private float[] tmpFractions = new float[2];

	private final PorterDuffColorFilter[] filters;

	/**
	 * Fraction at which the running notification animation stops, or 0 if it runs to the end.
	 */
	float stopNotifyAnimation;

	protected AnimatedIcon(Resources resources) {
		stopNotifyAnimation = 0;
		int color = resources.getColor(R.color.dgvg_main);
		int grayColor = 0xff848a8d;

		// Ten tints precomputed from gray (index 0) to the main color (index 9), so no filter is
		// allocated per frame.
		filters = new PorterDuffColorFilter[10];
		Interpolator interpolator = new DecelerateInterpolator();
		for (int i = 0; i < filters.length; i++) {
			// Spreads i over 0..1, e.g. i = 3 gives 3/9 = 0.33. The decelerating curve then pushes
			// the middle entries toward the main color.
			float fraction = (float) i / (filters.length - 1);
			float interpolatedValue = interpolator.getInterpolation(fraction);
			int interpolatedColor = Color.argb(0xff,
			        (int) (Color.red(grayColor) - (Color.red(grayColor) - Color.red(color)) * interpolatedValue),
			        (int) (Color.green(grayColor) - (Color.green(grayColor) - Color.green(color)) * interpolatedValue),
			        (int) (Color.blue(grayColor) - (Color.blue(grayColor) - Color.blue(color)) * interpolatedValue));
			// SRC_IN keeps each bitmap's alpha and replaces its pixels with the tint.
			filters[i] = new PorterDuffColorFilter(interpolatedColor, PorterDuff.Mode.SRC_IN);
		}
	}

	public void notification() {
	    // A running state or notification animation is never restarted or stacked. The request is
	    // dropped, not queued.
	    if (stateAnimated || notifyAnimated) {
	        return;
	    }
	    if (selected && !canNotifyIfSelected()) {
	        return;
	    }
	    notifyAnimated = true;
		notifyAnimationTime = SystemClock.uptimeMillis();
		onNotifyAnimationStart();
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSPARENT;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public boolean setState(int[] stateSet) {
		// This has to be computed before super.setState, because after that call getState()
		// already returns the new set and the comparison would always be false.
		boolean selectedStateChanged = selectedStateChanged(stateSet);
		super.setState(stateSet);
		if (selectedStateChanged) {
			// This flips rather than reads the set, which is valid only because the change check
			// above proved the selected flag differs.
			selected = !selected;
			onStateChanged();
		}
		return selectedStateChanged;
	}

	private void onStateChanged() {
		colorAnimated = true;
		colorAnimationTime = SystemClock.uptimeMillis();
		// With no notification running, the state animation starts at once. Otherwise it must
		// either cut the notification short or wait for it to end.
		if (!notifyAnimated) {
			startStateAnimationRunnable.run();
			return;
		}
		// Drops any state start still pending from an earlier change, so only the latest selection
		// schedules one.
		unscheduleSelf(startStateAnimationRunnable);
		getFractions(tmpFractions, notifyAnimationTime, getNotifyAnimationDuration());
		float fraction = tmpFractions[0];
		float normalFraction;
		if (selected) {
		    normalFraction = notifyAnimationSelectedState();
		} else {
		    normalFraction = notifyAnimationNonSelectedState();
		}
		// While the notification is still before the rest point for the new selection, draw()
		// clamps it there and ends it. Both draw paths then meet at the same frame, and the state
		// animation is not started.
		if (fraction < normalFraction) {
			// Stop the notification animation at the resting state of the new selection
			stopNotifyAnimation = normalFraction;
		} else {
			// Notification is past the resting state. Schedule state change after it ends.
			long endTime = notifyAnimationTime + getNotifyAnimationDuration();
			scheduleSelf(startStateAnimationRunnable, endTime);
		}
	}

	protected long getStateAnimationDuration() {
		return DEFAULT_DURATION;
	}

	protected long getNotifyAnimationDuration() {
		return DEFAULT_DURATION;
	}

	Runnable startStateAnimationRunnable = new Runnable() {
		@Override
		public void run() {
			stateAnimated = true;
			stateAnimationTime = SystemClock.uptimeMillis();
			onStateAnimationStart();
			invalidateSelf();
		}
	};

	protected void onStateAnimationStart() {
	}

    protected abstract float notifyAnimationNonSelectedState();
    protected abstract float notifyAnimationSelectedState();

	protected void onNotifyAnimationStart() {
	}

	@Override
	public boolean isStateful() {
		return true;
	}

	/**
	 * Writes the raw animation loop to out[0] and the loop clamped to 1 to out[1].
	 */
	private void getFractions(float[] out, long startTime, long duration) {
		long now = SystemClock.uptimeMillis();
		// This is not clamped, so it exceeds 1 once the duration has passed; draw() uses that to
		// end animations. With an unset start time of 0 it is very large.
		out[0] = (float) (now - startTime) / duration;
		out[1] = Math.min(1, out[0]);
	}

	/**
	 * @param newState
	 *            new state
	 * @return {@code true} if selected state changed
	 */
	private boolean selectedStateChanged(int[] newState) {
		// State sets are not guaranteed to be sorted, so containsState scans the whole array.
		return containsState(newState, android.R.attr.state_selected) != containsState(getState(), android.R.attr.state_selected);
	}

	/**
	 * @param stateSet
	 *            state set
	 * @param state
	 *            state id
	 * @return {@code true} if set contains specified state
	 */
	private boolean containsState(int[] stateSet, int state) {
		for (int s : stateSet) {
			if (s == state) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		scaleMatrix.reset();
		// Fits the bitmap into the bounds while keeping its aspect ratio. For example, 48x48 art
		// in 96x72 bounds gives min(2, 1.5) = 1.5.
		float scale = Math.min((float) bounds.width() / getMaxWidth(), (float) bounds.height() / getMaxHeight());
		scaleMatrix.setScale(scale, scale);
		super.onBoundsChange(bounds);
	}

	@Override
	final public void draw(final Canvas canvas) {
		// The timings are read before anything is drawn, so the end checks below use the same
		// instant as the frame that was just drawn.
		getFractions(tmpFractions, stateAnimationTime, getStateAnimationDuration());
		float stateLoop = tmpFractions[0];
		float stateFraction = tmpFractions[1];
		getFractions(tmpFractions, colorAnimationTime, DEFAULT_DURATION);
		float colorLoop = tmpFractions[0];
		float colorFraction = tmpFractions[1];

		if (colorAnimated) {
			paint.setColorFilter(getColorFilter(colorFraction));
		} else {
			paint.setColorFilter(getColorFilter(1));
		}

		getFractions(tmpFractions, notifyAnimationTime, getNotifyAnimationDuration());
		float notifyLoop = tmpFractions[0];
		float notifyFraction = tmpFractions[1];
		// Subclasses translate, rotate and scale drawMatrix freely. Resetting it from scaleMatrix
		// every frame stops those changes from piling up.
		drawMatrix.set(scaleMatrix);

		if (stateAnimated) {
			drawSelectionAnimation(canvas, stateFraction, drawMatrix, paint, selected);
		} else if (notifyAnimated) {
			if (stopNotifyAnimation > 0) {
				// The clamped stop is the first time notifyLoop reaches stopNotifyAnimation. The
				// notification ends in that same frame and leaves the icon at the rest point.
				notifyFraction = Math.min(stopNotifyAnimation, notifyLoop);
				if (notifyFraction == stopNotifyAnimation) {
					notifyAnimated = false;
					stopNotifyAnimation = 0;
				}
			}
			drawNotificationAnimation(canvas, notifyFraction, drawMatrix, paint);
		} else {
			drawSolid(canvas);
		}

		// The flags are cleared only after a frame has been drawn with loop > 1, that is, with the
		// fraction clamped at 1. The final pose is therefore always drawn.
		if (colorAnimated && colorLoop > 1) {
			colorAnimated = false;
		}
		if (stateAnimated && stateLoop > 1) {
			stateAnimated = false;
		}
		if (notifyAnimated && notifyLoop > 1) {
			notifyAnimated = false;
		}
		// Keeps requesting frames until every animation has finished. Without this the animation
		// would freeze after one frame.
		if (colorAnimated || stateAnimated || notifyAnimated) {
			invalidateSelf();
		}
	}

	private ColorFilter getColorFilter(float t) {
		float delta = filters.length - 1;
		int index;
		if (selected) {
			// t is clamped to 1 by the caller, so the index stays within 0..9. For example, with t
			// = 0.5 a selected icon uses index 4 and an unselected one uses index 4 as well (from
			// 4.5).
			index = (int) (t * delta);
		} else {
			index = (int) ((1 - t) * delta);
		}
		return filters[index];
	}

	protected void drawSolid(final Canvas canvas) {
		// The resting look is the last frame of the selection animation for the current state.
		drawSelectionAnimation(canvas, 1, drawMatrix, paint, selected);
	}

	abstract protected int getMaxWidth();

	abstract protected int getMaxHeight();

	abstract protected boolean canNotifyIfSelected();

	/**
	 * Animate state change
	 * 
	 * @param canvas
	 *            The canvas, scale already configured
	 * @param progress
	 *            State loop, animation fraction
	 * @param matrix
	 *            Scale matrix
	 * @param paint
	 *            Paint, already configured with colors, but alpha may be changed
	 * @param selected
	 *            for which state
	 */
	abstract protected void drawSelectionAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint, final boolean selected);

	/**
	 * Animate notification change
	 * 
	 * @param canvas
	 *            The canvas, scale already configured
	 * @param progress
	 *            Loop, animation fraction
	 * @param matrix
	 *            Scale matrix
	 * @param paint
	 *            Paint, already configured with colors, but alpha may be changed
	 */
	abstract protected void drawNotificationAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint);

    public boolean isSelected() {
        return selected;
    }
}
