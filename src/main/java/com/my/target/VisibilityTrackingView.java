/*
 * A 1x1 view that tells a listener whether it is attached to a window and that window also has
 * focus. Attach, detach and focus-change callbacks update two flags, and each one calls
 * notifyListener, which reports the combined state. The listener can be called again with the same
 * value.
 */
package com.my.target;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class VisibilityTrackingView
        extends View {
    private boolean attached;

    private boolean focused;

    /**
     * When null, state changes still update the flags but are not reported.
     */
    @Nullable
    private VisibilityTrackingView.StateChangedListener listener;

    /**
     * Reports true whenever both hold; reports false otherwise.
     */
    private void notifyListener() {
      VisibilityTrackingView.StateChangedListener listener = this.listener;
      if (listener != null) {
        if (isVisible()) {
          listener.onStateChanged(true);
        } else {
          listener.onStateChanged(false);
        }
      }
    }

    private void setAttached(boolean attached) {
        this.attached = attached;
        // Reads focus again here so the state is correct right after attach, without waiting for a
        // focus-change callback.
        this.focused = hasWindowFocus();
        notifyListener();
    }

    public VisibilityTrackingView(Context context) {
        super(context);
    }

    public boolean isVisible() {
        return this.attached && this.focused;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("com.my.target", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAttached(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAttached(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures 1x1, whatever the specs passed in.
        setMeasuredDimension(1, 1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.focused = hasFocus;
        notifyListener();
    }


    /**
     * Setting a listener does not call it; the first report comes with the next attach, detach or
     * focus change.
     */
    public void setStateChangedListener(@Nullable VisibilityTrackingView.StateChangedListener listener) {
        this.listener = listener;
    }
    public static abstract interface StateChangedListener {
        void onStateChanged(boolean isVisible);
    }
}
