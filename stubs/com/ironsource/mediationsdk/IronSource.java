// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.IronSource (not served on Maven
// Central): only the offerwall calls the app makes. No ad network stands behind it, so there is
// never an offerwall to show: init completes on the main thread, the offerwall is reported
// unavailable to the listener, isOfferwallAvailable answers false and showOfferwall reports a
// show failure (no fill).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile String userId;
    private static volatile OfferwallListener offerwallListener;

    private IronSource() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String appKey, final InitializationListener listener, AD_UNIT... adUnits) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete();
                }
                final OfferwallListener current = offerwallListener;
                if (current != null) {
                    current.onOfferwallAvailable(false);
                }
            }
        });
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return false;
    }

    public static void showOfferwall(String placementName) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                final OfferwallListener current = offerwallListener;
                if (current != null) {
                    current.onOfferwallShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "no offerwall to show"));
                }
            }
        });
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
