/*
 * Implements View.OnTouchListener once for five different touch handlers. kind picks the handler,
 * and target, held as Object, is cast to the type that handler expects before the view and event
 * are forwarded. The handler's boolean is returned from onTouch, which tells Android whether the
 * touch was consumed.
 */
package com.solrivia.mobile.ads;

import kotlin.jvm.functions.Function2;

import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.core.view2.divs.DivSelectBinder;

import java.util.ArrayList;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Must match kind: an AdWebView for 0, an AndroidWebViewContainer for 1, an MRAIDAdWidget for
     * 2, an ArrayList for 3, and a Function2 for any other value. A mismatch throws
     * ClassCastException on the first touch, not at construction.
     */
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AdWebView.handleTouch((AdWebView) target, view, motionEvent);
            case 1:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) target, view, motionEvent);
            case 2:
                return MRAIDAdWidget.a((MRAIDAdWidget) target, view, motionEvent);
            case 3:
                return DivActionBinder.g((ArrayList) target, view, motionEvent);
            default:
                return DivSelectBinder.a((Function2) target, view, motionEvent);
        }
    }
}
