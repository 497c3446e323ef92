/*
 * Exposes one of three rewarded-ad listener notifications as a zero-argument Kotlin function, so
 * the event can be fired later by code holding only a Function0. kind selects the static adapter
 * method that receives the listener.
 */
package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function0;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public final class ListenerSupplier implements Function0 {
    public final int kind;
    public final MaxRewardedAdapterListener listener;

    public ListenerSupplier(MaxRewardedAdapterListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MaxRewardedAdapterListener listener = this.listener;
        // 0 maps to towerAdDisplayed, 1 to towerAdClicked, and 2 or any other value to
        // towerAdRewarded.
        switch (kind) {
            case 0:
                return SolriviaMediationAdapter.towerAdDisplayed(listener);
            case 1:
                return SolriviaMediationAdapter.towerAdClicked(listener);
            default:
                return SolriviaMediationAdapter.towerAdRewarded(listener);
        }
    }
}
