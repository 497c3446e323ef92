/*
 * Connects MoPub native ads to the Yandex mediation adapter contract. loadAd checks the ad unit id
 * and builds MoPub request parameters from the Yandex extras. It then creates a MoPubNative whose
 * listener, mpg, gets the context wrapper, load tracker, request params and Yandex listener.
 * Static and video renderers are registered, and the request goes out only once the initializer
 * calls back. Unlike the interstitial and rewarded adapters, any Context is accepted and no
 * Activity is required.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

/**
 * MoPub mediation Yandex Mobile Ads native adapter.
 */
public class MoPubNativeAdapter extends MediatedNativeAdapter {
    private final com.yandex.mobile.ads.mediation.base.mpa loadTracker;
    private final com.yandex.mobile.ads.mediation.base.mpc initializer;
    private final com.yandex.mobile.ads.mediation.base.mpg adRequestHelper;
    private final com.yandex.mobile.ads.mediation.base.mpb adapterInfoProvider;

    /**
     * Replaced on every loadAd call. It is read when the initializer callback runs, not when the
     * callback is created.
     */
    private MoPubNative moPubNative;

    /* package */ MoPubNativeAdapter() {
        loadTracker = new com.yandex.mobile.ads.mediation.base.mpa();
        initializer = new com.yandex.mobile.ads.mediation.base.mpc();
        adRequestHelper = new com.yandex.mobile.ads.mediation.base.mpg();
        adapterInfoProvider = new com.yandex.mobile.ads.mediation.base.mpb();
    }

    @Override
    /* package */ void loadAd(
            final Context context,
            MediatedNativeAdapterListener listener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {
        try {
            final com.yandex.mobile.ads.mediation.base.mpe requestParams =
                    new com.yandex.mobile.ads.mediation.base.mpe(localExtras, serverExtras);
            final String requestAdUnitId = requestParams.a();

            // Only the ad unit id is validated here. A non-Activity context still proceeds to
            // build the MoPub objects.
            if (TextUtils.isEmpty(requestAdUnitId)) {
                listener.onAdFailedToLoad(
                        com.yandex.mobile.ads.mediation.base.mpa.a("Invalid ad request parameters"));
                return;
            }

            final mpa adContext = new mpa(context);
            final com.yandex.mobile.ads.mediation.base.mpf moPubRequestFactory =
                    new com.yandex.mobile.ads.mediation.base.mpf(requestParams);
            // The MoPub RequestParameters are built up front, before initialization, and captured
            // by the callback below.
            final RequestParameters request = moPubRequestFactory.a();

            // MoPub delivers load results to this listener, which also holds the load tracker. The
            // adapter itself keeps no loaded flag.
            final mpg adManagerListener = new mpg(
                    context, adContext, loadTracker, requestParams, listener);

            moPubNative = new MoPubNative(context, requestAdUnitId, adManagerListener);
            // A static and a video renderer are both registered so MoPub can render either kind of
            // native ad. Both binders are built with layout id 0.
            moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(
                    new ViewBinder.Builder(0).build()));
            moPubNative.registerAdRenderer(new MoPubVideoNativeAdRenderer(
                    new MediaViewBinder.Builder(0).build()));

            // The request is sent only from the initializer callback, after the request helper has
            // seen the same params.
            initializer.a(context, requestAdUnitId, new com.yandex.mobile.ads.mediation.base.mpc.mpa() {
                @Override
                public final void a() {
                    adRequestHelper.a(requestParams);
                    moPubNative.makeRequest(request);
                }
            });
        } catch (Exception e) {
            // Setup exceptions become a load failure with the exception message.
            listener.onAdFailedToLoad(com.yandex.mobile.ads.mediation.base.mpa.b(e.getMessage()));
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return com.yandex.mobile.ads.mediation.base.mpb.a();
    }
}
