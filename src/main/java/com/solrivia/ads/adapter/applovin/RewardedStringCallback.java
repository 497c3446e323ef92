package com.solrivia.ads.adapter.applovin;

import functions.ValueCallback2;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public final class RewardedStringCallback implements ValueCallback2 {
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
