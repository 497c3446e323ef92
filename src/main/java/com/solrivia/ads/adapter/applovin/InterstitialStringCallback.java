package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function1;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

public final class InterstitialStringCallback implements Function1 {
    public final MaxInterstitialAdapterListener listener;
    public final int index;

    public InterstitialStringCallback(MaxInterstitialAdapterListener listener, int idx) {
        this.index = idx;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object object) {
        if (index == 0) {
            return SolriviaMediationAdapter.interstitialDisplayFailedCallback(listener, (String) object);
        }
        return SolriviaMediationAdapter.interstitialLoadFailedCallback(listener, (String) object);
    }
}
