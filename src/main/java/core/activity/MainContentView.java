/*
 * Hosts the platform's Android views as children and feeds touches to the activity. Each child is
 * placed by translation instead of layout offsets.
 */
package core.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import core.Platform;
import core.views.AndroidView;

class MainContentView extends ViewGroup {
	private boolean isTouchEventClaimed;

	public MainContentView(Context context) {
		super(context);

		setBackgroundColor(Color.TRANSPARENT);
		setWillNotDraw(false);
	}

	/**
	 * Meant to be called by a child during super.dispatchTouchEvent; the flag is reset before and
	 * after each event.
	 */
	public void claimCurrentTouchEvent() {
		isTouchEventClaimed = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (Platform.activity() == null)
			return super.dispatchTouchEvent(event);

		isTouchEventClaimed = false;
		// Children see the event first, and their return value is ignored.
		super.dispatchTouchEvent(event);

		if (!isTouchEventClaimed)
			Platform.activity().sendTouchEvent(this, event);

		Platform.activity().wakeUp();

		isTouchEventClaimed = false;
		// Returning true keeps this view receiving the whole gesture, whether a child handled it
		// or not.
		return true;
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (Platform.activity() == null)
			return;

		for (AndroidView view : Platform.activity().getAndroidViews()) {
			final View containerView = view.containerView;

			// Each container is laid out at the origin with its measured size. The frame position
			// comes from translation, so frameX of 40 shifts the child 40 pixels without another
			// layout pass.
			containerView.layout(0, 0, containerView.getMeasuredWidth(), containerView.getMeasuredHeight());

			containerView.setTranslationX(view.frameX);
			containerView.setTranslationY(view.frameY);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec size is taken whatever its mode, so the view fills the space it is offered.
		setMeasuredDimension(
				MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec)
		);

		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	public void onResume() {
		requestLayout();
		forceLayout();
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}
}
