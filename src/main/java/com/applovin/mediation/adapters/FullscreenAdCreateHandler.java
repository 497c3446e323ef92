package com.applovin.mediation.adapters;

import kotlin.jvm.functions.Function2;

import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

/**
 * Dichotomic ad result consumer.
 */
public final class FullscreenAdCreateHandler implements Function2 {
    public final MolocoMediationAdapter adapter;
    public final MaxAdapterListener listener;
    public final MaxAdapterResponseParameters parameters;
    public final int index;

    public FullscreenAdCreateHandler(
            MolocoMediationAdapter adapter,
            MaxAdapterListener listener,
            MaxAdapterResponseParameters parameters,
            int idx
    ) {
        this.index = idx;
        this.adapter = adapter;
        this.listener = listener;
        this.parameters = parameters;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        if (index == 0) {
            InterstitialAd ad = (InterstitialAd) arg1;
            MolocoAdError.AdCreateError error = (MolocoAdError.AdCreateError) arg2;
            MaxInterstitialAdapterListener l = (MaxInterstitialAdapterListener) listener;
            MaxAdapterResponseParameters params = parameters;
            return MolocoMediationAdapter.onInterstitialAdCreated(adapter, l, params, ad, error);
        }

        RewardedInterstitialAd rewardedAd = (RewardedInterstitialAd) arg1;
        MolocoAdError.AdCreateError createError = (MolocoAdError.AdCreateError) arg2;
        MaxRewardedAdapterListener rewardedListener = (MaxRewardedAdapterListener) listener;
        MaxAdapterResponseParameters adapterParams = parameters;
        return MolocoMediationAdapter.onRewardedAdCreated(adapter, rewardedListener, adapterParams, rewardedAd, createError);
    }
}
