/*
 * Defers a rewarded-ad-loaded notification as a Runnable. When run, it hands the captured adapter,
 * listener, response data and placement to one of two static adapter methods.
 */
package com.solrivia.ads.adapter.applovin;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.solrivia.mobile.ResponseData;

public final class RewardedLoadRunnable implements Runnable {
    public final int kind;
    public final SolriviaMediationAdapter adapter;
    public final MaxRewardedAdapterListener listener;
    public final ResponseData[] responseDatas;
    public final String placement;

    public RewardedLoadRunnable(SolriviaMediationAdapter adapter, MaxRewardedAdapterListener listener, ResponseData[] responseDatas, String placement, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.listener = listener;
        this.responseDatas = responseDatas;
        this.placement = placement;
    }

    @Override
    public final void run() {
        // 0 calls notifyRewardedLoaded, and every other value, including negatives, calls
        // notifyRewardedLoadedCallback.
        switch (this.kind) {
            case 0:
                SolriviaMediationAdapter.notifyRewardedLoaded(this.adapter, this.listener, this.responseDatas, this.placement);
                return;
            default:
                SolriviaMediationAdapter.notifyRewardedLoadedCallback(this.adapter, this.listener, this.responseDatas, this.placement);
                return;
        }
    }
}
