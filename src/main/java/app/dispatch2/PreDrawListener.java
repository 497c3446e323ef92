/*
 * Answers a view tree pre-draw callback by asking one of three delegates, chosen by kind, whether
 * drawing should go ahead.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import android.view.ViewTreeObserver;

import com.vungle.ads.internal.ImpressionTracker;
import com.yandex.div.core.view.OnPreDrawListeners;

import yads.uw2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int handlerKind;
    public final Object delegate;

    public PreDrawListener(Object delegate, int handlerKind) {
        this.handlerKind = handlerKind;
        this.delegate = delegate;
    }

    @Override
    public final boolean onPreDraw() {
        // The delegate's boolean is returned unchanged. Kind 0 expects a uw2, kind 1 an
        // ImpressionTracker, and any other kind a Function0 passed to OnPreDrawListeners.a.
        switch (this.handlerKind) {
            case 0:
                return uw2.a((uw2) this.delegate);
            case 1:
                return ImpressionTracker.a((ImpressionTracker) this.delegate);
            default:
                return OnPreDrawListeners.a((Function0) this.delegate);
        }
    }
}
