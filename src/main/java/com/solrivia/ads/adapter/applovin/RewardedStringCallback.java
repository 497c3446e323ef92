package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function1;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public final class RewardedStringCallback implements Function1 {
    public final MaxRewardedAdapterListener listener;
    public final int index;

    public RewardedStringCallback(MaxRewardedAdapterListener listener, int idx) {
        this.index = idx;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object object) {
        if (index == 0) {
            return SolriviaMediationAdapter.rewardedLoadFailedCallback(listener, (String) object);
        }
        return SolriviaMediationAdapter.rewardedDisplayFailedCallback(listener, (String) object);
    }
}
