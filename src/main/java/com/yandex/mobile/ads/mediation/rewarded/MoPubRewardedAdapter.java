/*
 * Connects MoPub rewarded video to the Yandex mediation adapter contract. MoPub's rewarded state
 * lives in static calls keyed by ad unit id, not in an object the adapter owns. loadRewardedAd
 * checks the id and the Activity, stores the id, and hands a RewardedLoadCallback to the mpd
 * loader. On success that callback updates MoPub's activity, installs the static listener and
 * loads the video. isLoaded and showRewardedAd query MoPub through the stored id, onInvalidate
 * clears the static listener, and failures at any stage reach the Yandex listener through
 * errorReporter.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.mpe;
import com.yandex.mobile.ads.mediation.base.mpf;
import com.yandex.mobile.ads.mediation.base.mpg;

import java.util.Map;

/**
 * MoPub mediation Yandex Mobile Ads rewarded adapter.
 */
public class MoPubRewardedAdapter extends MediatedRewardedAdapter {
    /**
     * Null until the first request passes validation. isLoaded, showRewardedAd and the load
     * callback all read this field.
     */
    private String rewardedAdUnitId;

    private final mpd rewardedLoader;
    private final mpb errorReporter;
    private final mpg adRequestHelper;
    private final com.yandex.mobile.ads.mediation.base.mpb adapterInfoProvider;

    /* package */ MoPubRewardedAdapter() {
        rewardedLoader = new mpd();
        errorReporter = new mpb();
        adRequestHelper = new mpg();
        adapterInfoProvider = new com.yandex.mobile.ads.mediation.base.mpb();
    }

    @Override
    public boolean isLoaded() {
        // Availability comes from MoPub's static rewarded store for the stored unit id, so the
        // adapter holds no ad object of its own.
        return rewardedAdUnitId != null && MoPubRewardedVideos.hasRewardedVideo(rewardedAdUnitId);
    }

    @Override
    /* package */ void loadRewardedAd(
            final Context context,
            MediatedRewardedAdapterListener listener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {
        try {
            final mpe requestParams = new mpe(localExtras, serverExtras);
            final String requestAdUnitId = requestParams.a();

            // The Activity check here is what makes the cast in the load callback valid.
            if (TextUtils.isEmpty(requestAdUnitId) || !(context instanceof Activity)) {
                errorReporter.a("Invalid ad request parameters", listener);
                return;
            }

            // Stored before the loader runs because the callback reads this field when it finally
            // loads the video.
            rewardedAdUnitId = requestAdUnitId;

            RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(
                    context, requestParams, listener);
            rewardedLoader.a(context, rewardedAdUnitId, rewardedLoadCallback);
        } catch (Exception e) {
            errorReporter.a(e.getMessage(), listener);
        }
    }

    @Override
    /* package */ void onInvalidate() {
        // Only the static listener is removed. The stored ad unit id stays, so isLoaded can still
        // query MoPub afterward.
        MoPubRewardedVideos.setRewardedVideoListener(null);
    }

    @Override
    /* package */ void showRewardedAd() {
        if (rewardedAdUnitId != null) {
            MoPubRewardedVideos.showRewardedVideo(rewardedAdUnitId);
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return com.yandex.mobile.ads.mediation.base.mpb.a();
    }

    /**
     * Carries the context, parsed extras and Yandex listener across the asynchronous loader step.
     * a continues the load and b reports a failed initialization.
     */
    private final class RewardedLoadCallback implements mpd.mpa {
        private final Context context;
        private final mpe request;
        private final MediatedRewardedAdapterListener listener;

        /* package */ RewardedLoadCallback(
                final Context context,
                mpe request,
                MediatedRewardedAdapterListener listener) {
            this.context = context;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public final void a() {
            adRequestHelper.a(request);

            // MoPub is given the current Activity before the listener is set and the load starts.
            MoPubRewardedVideoManager.updateActivity((Activity) context);
            // MoPub keeps a single static listener, so setting it here replaces whatever an
            // earlier load installed.
            MoPubRewardedVideos.setRewardedVideoListener(new mpc(
                    errorReporter, listener));

            final mpf requestFactory = new mpf(request);
            MoPubRewardedVideoManager.RequestParameters requestParameters =
                    requestFactory.b();

            // The request parameters come from the same extras that were validated in
            // loadRewardedAd.
            MoPubRewardedVideos.loadRewardedVideo(rewardedAdUnitId, requestParameters);
        }

        @Override
        public final void b() {
            // A failed initialization goes out with a fixed message through the same error path
            // used for invalid parameters.
            errorReporter.a("Initialization failed", listener);
        }
    }
}
