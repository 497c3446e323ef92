/*
 * Wraps a single int for three unrelated callback interfaces. As an insets listener it passes
 * value to InterstitialView.applyAdChoicesInsets. As a LazyValue it returns
 * EventTrackerImpl.a(value). Through invoke it either reports value as a player repeat mode or
 * writes it into fields of the received object.
 */
package com.solrivia.mobile.interstitialads;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

import com.google.android.exoplayer2.Player;

public final class InterstitialStateHandler implements OnApplyWindowInsetsListener, LazyValue, b1.g {
    /**
     * Only invoke reads this: 2 selects the repeat-mode branch and every other value the default
     * branch. The insets and LazyValue methods ignore it.
     */
    public final int kind;
    public final int value;

    public InterstitialStateHandler(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Sets kind to 3, so invoke takes the default branch; of its arguments, only value is kept.
     */
    public InterstitialStateHandler(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventInfo, int value, Player.PositionInfo first, Player.PositionInfo second) {
        this.kind = 3;
        this.value = value;
    }

    @Override   // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return InterstitialView.applyAdChoicesInsets(this.value, view, windowInsets);
    }

    @Override   // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return EventTrackerImpl.a(this.value);
    }

    @Override
    public void invoke(Object invoke) {
        switch (this.kind) {
            case 2:
                ((Player.Listener) invoke).onRepeatModeChanged(this.value);
                return;
            default:
                com.google.android.exoplayer2.analytics.AnalyticsListener target = (com.google.android.exoplayer2.analytics.AnalyticsListener) invoke;
                // The received listener must be an m0.i instance, or this cast throws
                // ClassCastException.
                m0.i impl = (m0.i) target;
                int value = this.value;
                // For value 1, u is set to true and then k becomes 1. For any other value, such as
                // 2, only k changes and u keeps its previous state.
                if (value == 1) {
                    impl.u = true;
                }
                impl.k = value;
                return;
        }
    }
}
