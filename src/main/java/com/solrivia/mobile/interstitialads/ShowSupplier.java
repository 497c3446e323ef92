/*
 * Exposes six InterstitialAdBase operations that each take only the ad as one zero-argument Kotlin
 * function. 0 calls reportClosedCallback, 1 reportDisplayedCallback, 2 isDestroyedCheck, 3
 * adShowingError, 4 createAdService, and every other value createSplitBidFlow.
 */
package com.solrivia.mobile.interstitialads;

import kotlin.jvm.functions.Function0;

public final class ShowSupplier implements Function0 {
    public final int kind;
    public final InterstitialAdBase base;

    public ShowSupplier(InterstitialAdBase base, int kind) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InterstitialAdBase$show$2.reportClosedCallback(this.base);
            case 1:
                return InterstitialAdBase$show$2.reportDisplayedCallback(this.base);
            case 2:
                return InterstitialAdBase.isDestroyedCheck(this.base);
            case 3:
                return InterstitialAdBase.adShowingError(this.base);
            case 4:
                return InterstitialAdBase.createAdService(this.base);
            default:
                return InterstitialAdBase.createSplitBidFlow(this.base);
        }
    }
}
