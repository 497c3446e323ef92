/*
 * Connects MoPub interstitials to the Yandex mediation adapter contract. loadInterstitial checks
 * the request, builds a MoPubInterstitial with a wrapped Yandex listener and keywords, and calls
 * load only after the initializer reports completion. That one interstitial instance is the state
 * shared by isLoaded, showInterstitial and onInvalidate. Each of them does nothing until a load
 * has created the instance, and again after invalidation.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.MoPubInterstitial;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.mpb;
import com.yandex.mobile.ads.mediation.base.mpc;
import com.yandex.mobile.ads.mediation.base.mpe;
import com.yandex.mobile.ads.mediation.base.mpf;
import com.yandex.mobile.ads.mediation.base.mpg;

import java.util.Map;

/**
 * MoPub mediation Yandex Mobile Ads interstitial adapter.
 */
public class MoPubInterstitialAdapter extends MediatedInterstitialAdapter {
    private final com.yandex.mobile.ads.mediation.base.mpa loadTracker;
    private final mpc initializer;
    private final mpg adRequestHelper;
    private final mpb adapterInfoProvider;

    /**
     * Null until a valid load request creates it, and null again after onInvalidate. Every method
     * that uses it checks for null first.
     */
    private MoPubInterstitial mopubInterstitial;

    /* package */ MoPubInterstitialAdapter() {
        loadTracker = new com.yandex.mobile.ads.mediation.base.mpa();
        initializer = new mpc();
        adRequestHelper = new mpg();
        adapterInfoProvider = new mpb();
    }

    @Override
    public boolean isLoaded() {
        // True only when an instance exists and MoPub reports it ready, so it is false before
        // loading, while the load is running, and after invalidation.
        return mopubInterstitial != null && mopubInterstitial.isReady();
    }

    @Override
    public void loadInterstitial(
            final Context context,
            MediatedInterstitialAdapterListener listener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {
        try {
            final mpe requestParams = new mpe(localExtras, serverExtras);
            final String requestAdUnitId = requestParams.a();

            // MoPubInterstitial needs an Activity. An application Context is therefore rejected
            // with the same message as an empty ad unit id, before any MoPub object is built.
            if (TextUtils.isEmpty(requestAdUnitId) || !(context instanceof Activity)) {
                listener.onInterstitialFailedToLoad(
                        com.yandex.mobile.ads.mediation.base.mpa.a("Invalid ad request parameters"));
                return;
            }

            final mpf moPubRequestFactory = new mpf(requestParams);
            final String requestKeywords = moPubRequestFactory.c();

            mopubInterstitial = new MoPubInterstitial((Activity) context, requestAdUnitId);
            mpa eventListener = new mpa(listener);

            mopubInterstitial.setInterstitialAdListener(eventListener);
            mopubInterstitial.setKeywords(requestKeywords);

            // The real load waits for the initializer callback. The null check inside it covers an
            // onInvalidate that ran before initialization finished.
            initializer.a(context, requestAdUnitId, new mpc.mpa() {
                @Override
                public final void a() {
                    adRequestHelper.a(requestParams);
                    if (mopubInterstitial != null) {
                        mopubInterstitial.load();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building the request or the MoPub object is reported as a load
            // failure carrying the exception message, instead of reaching the caller.
            listener.onInterstitialFailedToLoad(
                    com.yandex.mobile.ads.mediation.base.mpa.b(e.getMessage()));
        }
    }

    @Override
    /* package */ void onInvalidate() {
        if (mopubInterstitial != null) {
            // The listener is detached before destroy so that no further MoPub event reaches the
            // Yandex listener after invalidation.
            mopubInterstitial.setInterstitialAdListener(null);
            mopubInterstitial.destroy();
            mopubInterstitial = null;
        }
    }

    @Override
    public void showInterstitial() {
        if (mopubInterstitial != null) {
            mopubInterstitial.show();
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return mpb.a();
    }
}
