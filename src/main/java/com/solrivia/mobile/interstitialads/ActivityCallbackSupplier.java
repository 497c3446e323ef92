/*
 * Defers one of three interstitial UI actions behind a zero-argument Kotlin function. The target
 * is typed as KeyEvent.Callback, which both activities and views implement, and it is cast per
 * branch.
 */
package com.solrivia.mobile.interstitialads;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;

public final class ActivityCallbackSupplier implements Function0 {
    public final int kind;
    public final KeyEvent.Callback target;

    public ActivityCallbackSupplier(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 require an InterstitialAdActivity (dismissActivity, finishActivity). Every other
        // value requires an InterstitialView (postOpenAdChoicesSheet).
        switch (this.kind) {
            case 0:
                return InterstitialAdActivity.dismissActivity((InterstitialAdActivity) this.target);
            case 1:
                return InterstitialAdActivity.finishActivity((InterstitialAdActivity) this.target);
            default:
                return InterstitialView.postOpenAdChoicesSheet((InterstitialView) this.target);
        }
    }
}
