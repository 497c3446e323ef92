/*
 * Adapts a platform back-invoked callback to one of three delegate handlers, chosen by the kind
 * given at construction.
 */
package app.dispatch2;

import android.window.OnBackInvokedCallback;

import io.bidmachine.rendering.internal.a;

import yads.ib2;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int handlerKind;
    public final Object delegate;

    public BackInvokeCallback(Object delegate, int handlerKind) {
        this.handlerKind = handlerKind;
        this.delegate = delegate;
    }

    public final void onBackInvoked() {
        // Kind 0 expects an ib2 delegate, kind 1 a b_2 and any other kind an a. A delegate of the
        // wrong type throws ClassCastException when back is invoked.
        switch (this.handlerKind) {
            case 0:
                ib2.a((ib2) this.delegate);
                return;
            case 1:
                ((com.mbridge.msdk.config.activity.backdispatcher.b_2) this.delegate).a();
                return;
            default:
                a.b((a) this.delegate);
        }
    }
}
