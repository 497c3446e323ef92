/*
 * Horizontal pager: all pages sit side by side inside one scrolling container that is this view's
 * only content child, and the container's horizontal scroll alone decides which page shows.
 * onInterceptTouchEvent decides when a horizontal drag begins. onTouchEvent then follows the
 * finger, with the scroll clamped to the pages' extent, and on release picks a target page from
 * the fling velocity or the nearest page. snapToScreen animates toward that page through the
 * Scroller, and computeScroll applies each step to the container. mScrollX mirrors the container's
 * scroll on both paths and is what subclasses read. Subclasses measure and place their own
 * elements above the container through the two abstract methods.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import drug.vokrug.R;

public abstract class FlingViewer extends ViewGroup {
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private FlingViewerScrollingElement scrollingContainer;
	/**
	 * Pages in order; the snap positions assume page i starts at i times this view's width.
	 */
	private FlingViewerPage[] mViews;
	/**
	 * Last known horizontal scroll of the container, synced after each touch event and each
	 * animation step.
	 */
	protected int mScrollX = 0;
	protected int mCurrentScreen = 0;
	/**
	 * -1 means no down event is recorded, and moves are not treated as drags until one is.
	 */
	private float mLastMotionX = -1;
	private final static int TOUCH_STATE_REST = 0;
	private final static int TOUCH_STATE_SCROLLING = 1;

	private int mTouchState = TOUCH_STATE_REST;
	private int mTouchSlop = 0;
	private static final int SNAP_VELOCITY = 1000;
	private int mWidth = 0;

	/**
	 * Lays out subclass elements above the pages and returns the height the container is pushed
	 * down by.
	 */
	protected abstract int layoutAdditionalElements(boolean changed, int l, int t, int r, int b);
	/**
	 * Measures subclass elements and returns the height taken from this view's own height before
	 * the container gets the rest.
	 */
	protected abstract int measureAdditionalElements(int widthMeasureSpec, int heightMeasureSpec);
	
	public FlingViewer(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlingViewer);

		// Index 0 of the styleable gives the starting page, defaulting to 0.
		int idx = a.getInteger(0, 0);
		setup(context, idx);

	}
	
	public FlingViewer(Context context) {
		super(context);

		setup(context, 0);
	}
	
	/**
	 * Runs from the constructors, before subclass field initializers; any subclass field set here
	 * must have no initializer, or it would be reset afterwards.
	 */
	protected void setup(Context context, int currentScreen) {

		mCurrentScreen = currentScreen;

		scrollingContainer = new FlingViewerScrollingElement(context);

		mScroller = new Scroller(context);

		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

	}
	
	
	/**
	 * Needs setLayouts first; it only records the index and does not scroll.
	 */
	public void setInitialPosition(int pos) throws IllegalArgumentException {
		if (pos > mViews.length-1) {
			// access to index out of array length
			throw new IllegalArgumentException();
		}
		mCurrentScreen = pos;
	}

	public int getCurrentScreen() {
		return mCurrentScreen;
	}

	public FlingViewerPage getCurrentView() {
		return mViews[mCurrentScreen];
	}

	/**
	 * Call once: the pages go into the container, and the container becomes this view's child, so
	 * a second call would add a view that already has a parent.
	 */
	public void setLayouts(FlingViewerPage[] views) {
		this.mViews = views;
		
		for (FlingViewerPage view : views) {
			scrollingContainer.addView(view);
		}
		
		addView(scrollingContainer);
	}
	
	protected void setOnScrollListener(FlingViewerScrollingElement.IScrollLitener listener) {
		scrollingContainer.setOnScrollListener(listener);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		/*
		 * Once a gesture moves far enough along the X axis, this view takes it over
		 * and stops the parent from intercepting; otherwise children keep the events.
		 */
		final int action = ev.getAction();
		if ((action == MotionEvent.ACTION_MOVE) && (mTouchState != TOUCH_STATE_REST)) {
			return true;
		}

		final float x = ev.getX();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				// A down during an unfinished animation counts as a drag, so the touch is taken
				// and onTouchEvent can stop the fling.
				mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
				break;
			case MotionEvent.ACTION_MOVE:
				final int xDiff = (int) Math.abs(x - mLastMotionX);
				final int touchSlop = mTouchSlop;
				// Example: slop 16, down at x 100, move to 120 gives 20 > 16, so the drag starts;
				// after up or cancel the -1 blocks this.
				boolean xMoved = xDiff > touchSlop && mLastMotionX >= 0;

				if (xMoved) {
					// Scroll if the user moved far enough along the X axis
					mTouchState = TOUCH_STATE_SCROLLING;
					// Disallow Parent Intercept, just in case
					if (getParent() != null)
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Release the drag
				mTouchState = TOUCH_STATE_REST;
				mLastMotionX = -1;
				break;
		}

		// True hands the rest of the gesture to onTouchEvent.
		return (mTouchState != TOUCH_STATE_REST);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		/*
		 * Shortcut the most recurring case.
		 */
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}

		// With one page or none nothing can scroll, so events are not consumed; setLayouts must
		// have run.
		if (mViews.length <= 1)
			return false;

		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}

		mVelocityTracker.addMovement(event);

		final int action = event.getAction();
		final float x = event.getX();

		switch (action) {

			case MotionEvent.ACTION_DOWN:

				/*
				 * If being flinged and user touches, stop the fling. isFinished
				 * will be false if being flinged.
				 */
				if (!mScroller.isFinished()) {
					mScroller.abortAnimation();
				}

				// Remember where the motion event started
				mLastMotionX = x;

				break;
			case MotionEvent.ACTION_MOVE:

				// Scroll to follow the motion event
				int deltaX = (int) (mLastMotionX - x);

				mLastMotionX = x;

				if (deltaX < 0) {
					if (mScrollX > 0) {
						// Clamp so scroll never goes below 0: at mScrollX 30, deltaX -50 scrolls
						// by -30.
						scrollingContainer.scrollBy(Math.max(-mScrollX, deltaX), 0);
					}
				} else if (deltaX > 0) {
					// Room left before the last page's right edge meets this view's right edge;
					// three 480-wide pages at mScrollX 900 leave 1440 - 900 - 480 = 60.
					final int availableToScroll = scrollingContainer.getChildAt(mViews.length - 1).getRight() - mScrollX
							- getWidth();

					if (availableToScroll > 0) {
						scrollingContainer.scrollBy(Math.min(availableToScroll, deltaX), 0);
					}
				}
				break;
			case MotionEvent.ACTION_UP:

				final VelocityTracker velocityTracker = mVelocityTracker;

				// Pixels per second; a positive value means the finger moved right, toward the
				// previous page.
				velocityTracker.computeCurrentVelocity(1000);
				int velocityX = (int) velocityTracker.getXVelocity();

				if (velocityX > SNAP_VELOCITY && mCurrentScreen > 0) {
					// Fling hard enough to move left

					snapToScreen(mCurrentScreen - 1);

				} else if (velocityX < -SNAP_VELOCITY && mCurrentScreen < mViews.length - 1) {
					// Fling hard enough to move right
					snapToScreen(mCurrentScreen + 1);
				} else {
					// Too slow to fling, so it settles on whichever page covers the middle of the
					// view.
					snapToDestination();
				}

				if (mVelocityTracker != null) {
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}

				mTouchState = TOUCH_STATE_REST;
				mLastMotionX = -1;

				break;
			case MotionEvent.ACTION_CANCEL:
				mTouchState = TOUCH_STATE_REST;
				mLastMotionX = -1;
		}

		// Sync after manual scrolling; during the move case mScrollX still held the previous
		// event's value.
		mScrollX = scrollingContainer.getScrollX();
		return true;
	}
	
	/**
	 * Hook called by both snap and switch with the new index and the still unchanged old one, even
	 * when they are equal.
	 */
	protected void onPageChanged(int currentPage, int prevPage) {
		
	}

	private void snapToDestination() {
		final int screenWidth = getWidth();
		// Rounds to the nearest page: width 480 and mScrollX 700 give 940 / 480 = 1, while 760
		// gives 2.
		final int whichScreen = (mScrollX + (screenWidth / 2)) / screenWidth;
		snapToScreen(whichScreen);
	}
	
	public void snapToScreen(int whichScreen) {

		// Runs before mCurrentScreen changes, so overrides can still read the old page;
		// whichScreen is not range-checked here.
		onPageChanged(whichScreen, mCurrentScreen);

		mCurrentScreen = whichScreen;

		final int newX = whichScreen * getWidth();
		final int delta = newX - mScrollX;

		// Duration is 2 ms per pixel, so a 480-pixel move takes 960 ms; invalidate starts the
		// computeScroll frames.
		mScroller.startScroll(mScrollX, 0, delta, 0, Math.abs(delta) * 2);
		invalidate();

	}

	/**
	 * Jumps without animation by setting the scroller's end and mScrollX; it uses the measured
	 * width because it runs during layout after a resize.
	 */
	private void switchToScreen(int whichScreen) {

		onPageChanged(whichScreen, mCurrentScreen);

		mCurrentScreen = whichScreen;

		final int newX = whichScreen * getMeasuredWidth();

		mScroller.setFinalX(newX);

		mScrollX = newX;
		
		invalidate();

	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// Width changed, for example on rotation: re-align to the current page at the new width;
		// the first layout (mWidth 0) only records it.
		if (mWidth != getMeasuredWidth()) {
			if (mWidth > 0) {
				switchToScreen(mCurrentScreen);
			}
			mWidth = getMeasuredWidth();
		}

		int childLayoutHeight = layoutAdditionalElements(changed, l, 0, r, b);

		// The container starts below the subclass elements, at the height they reported.
		scrollingContainer.layout(0, childLayoutHeight, scrollingContainer.getMeasuredWidth(), scrollingContainer.getMeasuredHeight() + childLayoutHeight);

	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int childWidth = getMeasuredWidth();
		
		// Called after super.onMeasure so subclasses can read this view's measured size.
		int additionalHeight = measureAdditionalElements(widthMeasureSpec, heightMeasureSpec);

		// Example: measured height 800 with 60 for extras leaves the container exactly 740.
		int scrollerMeasuredHeight = getMeasuredHeight() - additionalHeight; 
		
		scrollingContainer.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
				scrollerMeasuredHeight, MeasureSpec.EXACTLY));

	}

	/**
	 * According to the position of current layout scroll to that layout
	 */
	@Override
	public void computeScroll() {

		// While the animation runs, each frame moves the container to the current X and asks for
		// another frame.
		if (mScroller.computeScrollOffset()) {

			mScrollX = mScroller.getCurrX();
			scrollingContainer.scrollTo(mScrollX, 0);
			scrollingContainer.postInvalidate();

		}

	}
	
}
