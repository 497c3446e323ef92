/*
 * Back-invoked callback accepted by PlatformCompat.registerBackInvokedCallback; its handler only
 * calls InterstitialAdActivity.doNothing.
 */
package com.solrivia.mobile.interstitialads;

import android.window.OnBackInvokedCallback;

public final class BackPressListener implements OnBackInvokedCallback {
    public final void onBackInvoked() {
        InterstitialAdActivity.doNothing();
    }
}
