/*
 * Adapts the banner load completion to a Kotlin one-argument function. On invoke it forwards the
 * BannerLoadResult, together with everything captured at construction, to
 * SolriviaMediationAdapter.bannerLoadResultCallback and returns that method's result.
 */
package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function1;

import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.bannerads.BannerLoadResult;
import com.solrivia.mobile.bannerads.BannerView;

public final class BannerLoadCallback implements Function1 {
    public final MaxAdViewAdapterListener listener;
    public final SolriviaMediationAdapter adapter;
    public final BannerView bannerView;
    public final String adUnitId;
    public final ResponseData[] responseDatas;
    public final boolean flag;

    public BannerLoadCallback(MaxAdViewAdapterListener listener, SolriviaMediationAdapter adapter, BannerView bannerView, String adUnitId, boolean flag, ResponseData[] responseDatas) {
        this.adapter = adapter;
        this.responseDatas = responseDatas;
        this.flag = flag;
        this.listener = listener;
        this.bannerView = bannerView;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object invoke(Object result) {
        // Passing anything other than a BannerLoadResult throws ClassCastException here. flag and
        // adUnitId are passed along untouched, so their effect is decided entirely by
        // bannerLoadResultCallback.
        return SolriviaMediationAdapter.bannerLoadResultCallback(this.adapter, this.responseDatas, this.flag, this.listener, this.bannerView, this.adUnitId, (BannerLoadResult) result);
    }
}
