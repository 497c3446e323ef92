/*
 * Defers an interstitial-loaded notification as a Runnable. When run, it hands the captured
 * adapter, listener, response data and placement to one of two static adapter methods, chosen by
 * kind.
 */
package com.solrivia.ads.adapter.applovin;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.solrivia.mobile.ResponseData;

public final class InterstitialLoadRunnable implements Runnable {
    /**
     * Branch order differs from the banner and rewarded runnables: here 0 calls
     * interstitialLoadedCallback and any other value calls notifyInterstitialLoaded.
     */
    public final int kind;
    public final SolriviaMediationAdapter adapter;
    public final MaxInterstitialAdapterListener listener;
    public final ResponseData[] responseDatas;
    public final String placement;

    public InterstitialLoadRunnable(SolriviaMediationAdapter adapter, MaxInterstitialAdapterListener listener, ResponseData[] responseDatas, String placement, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.listener = listener;
        this.responseDatas = responseDatas;
        this.placement = placement;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SolriviaMediationAdapter.interstitialLoadedCallback(this.adapter, this.listener, this.responseDatas, this.placement);
                return;
            default:
                SolriviaMediationAdapter.notifyInterstitialLoaded(this.adapter, this.listener, this.responseDatas, this.placement);
                return;
        }
    }
}
