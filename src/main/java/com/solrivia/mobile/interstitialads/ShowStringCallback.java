/*
 * Routes one String argument, with the captured ad, to InterstitialAdBase$show$2.reportShowError
 * for kind 0, or to InterstitialAdBase.onSplitBidError for any other kind.
 */
package com.solrivia.mobile.interstitialads;

import kotlin.jvm.functions.Function1;

public final class ShowStringCallback implements Function1 {
    public final int kind;
    public final InterstitialAdBase base;

    public ShowStringCallback(InterstitialAdBase base, int kind) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public final Object invoke(Object arg) {
        // The cast runs before the switch, so a non-String argument fails for both kinds.
        String error = (String) arg;
        switch (this.kind) {
            case 0:
                return InterstitialAdBase$show$2.reportShowError(this.base, error);
            default:
                return InterstitialAdBase.onSplitBidError(this.base, error);
        }
    }
}
