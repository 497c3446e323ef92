/*
 * Packages a banner-loaded notification as a Runnable, so it can be posted and run later. When
 * run, it passes the captured adapter, listener, banner view, response data and placement
 * unchanged to one of two static SolriviaMediationAdapter methods.
 */
package com.solrivia.ads.adapter.applovin;

import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.bannerads.BannerView;

public final class BannerDisplayRunnable implements Runnable {
    /**
     * Only 0 is distinguished: 0 calls notifyAdViewLoaded, and every other value, for example 5 or
     * -1, falls to notifyAdViewLoadedCallback.
     */
    public final int kind;
    public final SolriviaMediationAdapter adapter;
    public final MaxAdViewAdapterListener listener;
    public final BannerView bannerView;
    public final ResponseData[] responseDatas;
    public final String placement;

    public BannerDisplayRunnable(SolriviaMediationAdapter adapter, MaxAdViewAdapterListener listener, BannerView bannerView, ResponseData[] responseDatas, String placement, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.listener = listener;
        this.bannerView = bannerView;
        this.responseDatas = responseDatas;
        this.placement = placement;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SolriviaMediationAdapter.notifyAdViewLoaded(this.adapter, this.listener, this.bannerView, this.responseDatas, this.placement);
                return;
            default:
                SolriviaMediationAdapter.notifyAdViewLoadedCallback(this.adapter, this.listener, this.bannerView, this.responseDatas, this.placement);
                return;
        }
    }
}
