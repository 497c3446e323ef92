/*
 * A RecyclerView that reports each touch event to a brand-safety touch detector before the normal
 * dispatch, eases two-argument smooth scrolls with an accelerate-decelerate curve, and tells an
 * optional listener each time scrolling settles to idle.
 */
package com.my.target;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

/**
 * Custom scrollable RecyclerView
 */
public class ScrollRecyclerView extends RecyclerView {

    @Nullable
    private MoveStopListener moveStopListener;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes the package name, this view and the event first; the event is then dispatched as
        // usual and that result is returned unchanged.
        DetectTouchUtils.viewOnTouch("com.my.target",this, ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Idle follows drags, flings and smooth scrolls alike, so onMoveStop fires whenever any
        // movement ends.
        if (state == SCROLL_STATE_IDLE) {
            // The field is read once, so the listener that passed the null check is the one
            // called.
            final MoveStopListener listener = moveStopListener;
            if (listener != null) {
                listener.onMoveStop();
            }
        }
    }

    public void setMoveStopListener(@Nullable MoveStopListener moveStopListener) {
        this.moveStopListener = moveStopListener;
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // Routes the two-argument call through the overload that takes an interpolator, so every
        // such scroll accelerates and then decelerates.
        super.smoothScrollBy(dx, dy, new AccelerateDecelerateInterpolator());
    }

    /**
     * Called on the view's listener when its scroll state becomes idle.
     */
    public interface MoveStopListener {
        void onMoveStop();
}
}
