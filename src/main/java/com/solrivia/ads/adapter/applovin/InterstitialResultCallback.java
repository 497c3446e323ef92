/*
 * Serves as the Kotlin completion function for both rewarded and interstitial bid loads, since
 * both deliver an InterstitialLoadResult. The listener is stored under the shared
 * MaxAdapterListener type and narrowed to the matching sub-interface only when invoke runs. kind
 * decides which adapter method receives the result, and that method's return value is returned
 * unchanged.
 */
package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function1;

import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.interstitialads.InterstitialLoadResult;

public final class InterstitialResultCallback implements Function1 {
    /**
     * 0 means rewarded and any other value means interstitial. The listener given to the
     * constructor must implement the interface matching this choice, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final SolriviaMediationAdapter adapter;
    public final ResponseData[] responseDatas;
    public final boolean flag;
    public final MaxAdapterListener listener;
    public final String placement;

    public InterstitialResultCallback(SolriviaMediationAdapter adapter, ResponseData[] responseDatas, boolean flag, MaxAdapterListener listener, String placement, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.responseDatas = responseDatas;
        this.flag = flag;
        this.listener = listener;
        this.placement = placement;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                InterstitialLoadResult result = (InterstitialLoadResult) arg;
                ResponseData[] datas = this.responseDatas;
                boolean flag = this.flag;
                MaxRewardedAdapterListener rewardedListener = (MaxRewardedAdapterListener) this.listener;
                // The flag, response data and placement are passed through as captured, so both
                // paths receive identical inputs apart from the listener type.
                return SolriviaMediationAdapter.rewardedBidResultCallback(this.adapter, datas, flag, rewardedListener, this.placement, result);
            }
            default: {
                InterstitialLoadResult result = (InterstitialLoadResult) arg;
                ResponseData[] datas = this.responseDatas;
                boolean flag = this.flag;
                MaxInterstitialAdapterListener interstitialListener = (MaxInterstitialAdapterListener) this.listener;
                return SolriviaMediationAdapter.interstitialBidResultCallback(this.adapter, datas, flag, interstitialListener, this.placement, result);
            }
        }
    }
}
