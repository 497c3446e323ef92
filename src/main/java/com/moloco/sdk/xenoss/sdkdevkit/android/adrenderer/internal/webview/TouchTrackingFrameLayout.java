/*
 * A FrameLayout that reports every dispatched touch to a touch-detection utility before normal
 * dispatch. When it leaves the window, it detaches the AdContainer it was given from that view's
 * parent.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdContainer;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class TouchTrackingFrameLayout extends FrameLayout {
    public final AdContainer adView;

    public TouchTrackingFrameLayout(Context ctx, AdContainer adView) {
        super(ctx);
        this.adView = adView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is reported under a fixed package tag first, and the return value still comes
        // only from the normal FrameLayout dispatch.
        DetectTouchUtils.viewOnTouch("com.moloco", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    // Detaches the ad view from its parent when this container leaves the window.
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdContainer view = this.adView;
        // The parent is whichever ViewGroup holds the ad view, not necessarily this layout. With
        // no parent, or a parent that is not a ViewGroup, nothing is removed.
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
