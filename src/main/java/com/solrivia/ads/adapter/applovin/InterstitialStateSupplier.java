package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function0;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

public final class InterstitialStateSupplier
    implements
        Function0
{
    public final MaxInterstitialAdapterListener listener;
    public final int viewIndex;

    public InterstitialStateSupplier(MaxInterstitialAdapterListener listener, int idx) {
        this.viewIndex = idx;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        switch (viewIndex) {
            case 0:
                return SolriviaMediationAdapter.interstitialDisplayedCallback(listener);
            case 1:
                return SolriviaMediationAdapter.interstitialClickedCallback(listener);
            default:
        }
        return SolriviaMediationAdapter.interstitialHiddenCallback(listener);
    }
}
