// Stand-in for the ironSource mediation SDK (ad SDK, not served): the offerwall calls the app makes.
// Only the members the app calls. Ads answer no fill: initialisation completes, the offerwall is
// never available, and showing it reports a show failure to the listener.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER
    }

    private static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private static OfferwallListener offerwallListener;
    private static String userId;
    private static String appKey;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        init(activity, appKey, null, adUnits);
    }

    public static synchronized void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        if (listener != null) {
            listener.onInitializationComplete();
        }
        // Only a listener set before init hears availability false; the real SDK reports it later,
        // once loaded.
        if (offerwallListener != null) {
            offerwallListener.onOfferwallAvailable(false);
        }
    }

    public static synchronized void setUserId(String userId) {
        IronSource.userId = userId;
    }

    public static synchronized void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return false;
    }

    public static synchronized void showOfferwall(String placementName) {
        if (offerwallListener != null) {
            offerwallListener.onOfferwallShowFailed(new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
        }
    }

    public static void showOfferwall() {
        showOfferwall(null);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
