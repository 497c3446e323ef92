/*
 * Adapts three event handlers to one Kotlin one-argument function, each combining the captured
 * target and element id with the incoming argument. Kind 0 forwards an Integer value and kind 1 a
 * URL string to AndroidAdDialog for an AdDialog.Events target. Any other kind forwards an Integer
 * error code to BannerView.switchSceneCallback.
 */
package com.solrivia.mobile.interstitialads;

import kotlin.jvm.functions.Function1;

import com.solrivia.mobile.bannerads.BannerView;

public final class InterstitialEventCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final int elementId;

    public InterstitialEventCallback(Object target, int elementId, int kind) {
        this.kind = kind;
        this.target = target;
        this.elementId = elementId;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException if the argument is null, as it does in the
                // default branch.
                int value = (Integer) arg;
                return AndroidAdDialog.invokeClick((AdDialog.Events) this.target, this.elementId, value);
            }
            case 1: {
                String url = (String) arg;
                return AndroidAdDialog.invokeWebViewClick((AdDialog.Events) this.target, this.elementId, url);
            }
            default: {
                int errorCode = (Integer) arg;
                return BannerView.switchSceneCallback((BannerView) this.target, this.elementId, errorCode);
            }
        }
    }
}
