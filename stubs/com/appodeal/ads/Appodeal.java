// Stand-in for the Appodeal SDK's com.appodeal.ads.Appodeal (not served on Maven Central):
// only the members the app calls. No ad network stands behind it, so nothing ever loads:
// isLoaded answers false, cache reports "failed to load" to the callbacks set, getNativeAds
// gives an empty list and show shows nothing.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;
    public static final int NATIVE = 512;

    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;

    private Appodeal() {
    }

    /**
     * Nothing to start without the SDK; later requests answer no fill.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void cache(Activity activity, int adTypes) {
        cache(activity, adTypes, 1);
    }

    /**
     * Failure is reported at once, inside this call; the SDK reports it later, after trying the
     * network.
     */
    public static void cache(Activity activity, int adTypes, int count) {
        // No fill: report the failure to whoever listens for these types.
        if ((adTypes & BANNER) != 0 && bannerCallbacks != null) {
            bannerCallbacks.onBannerFailedToLoad();
        }
        if ((adTypes & INTERSTITIAL) == INTERSTITIAL && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialFailedToLoad();
        }
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static void hide(Activity activity, int adTypes) {
    }

    public static void destroy(int adTypes) {
    }

    /**
     * An empty frame, unlike the SDK's banner view.
     */
    public static View getBannerView(Context context) {
        return new FrameLayout(context);
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void setTriggerOnLoadedOnPrecache(int adTypes, boolean onLoadedTriggerBoth) {
    }

    public static void setSmartBanners(boolean enabled) {
    }

    public static void set728x90Banners(boolean enabled) {
    }

    public static void setSegmentFilter(String name, boolean value) {
    }

    public static void setSegmentFilter(String name, String value) {
    }
}
