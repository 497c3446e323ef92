/*
 * Lets AdView respond to window insets through the AndroidX listener interface. The four inset
 * amounts and the AdView captured at construction are sent, on each inset dispatch, to
 * AdView.applyCloseButtonInsets.
 */
package com.solrivia.mobile.ads;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final double startInset;
    public final AdView adView;
    public final double topInset;
    public final double endInset;
    public final double bottomInset;

    public InsetsListener(double startInset, AdView adView, double topInset, double endInset, double bottomInset) {
        this.startInset = startInset;
        this.adView = adView;
        this.topInset = topInset;
        this.endInset = endInset;
        this.bottomInset = bottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Argument order matches the constructor: start, view, top, end, bottom, then the
        // dispatched view and insets. Whatever applyCloseButtonInsets returns becomes this
        // listener's result to the framework.
        return AdView.applyCloseButtonInsets(this.startInset, this.adView, this.topInset, this.endInset, this.bottomInset, view, windowInsetsCompat);
    }
}
