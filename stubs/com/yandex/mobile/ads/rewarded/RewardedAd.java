// Stand-in for the Yandex Mobile Ads SDK (not served): a loaded rewarded ad. The stand-in's loader never loads one; if one is shown, it reports that
// it could not be shown, and no reward is granted.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;

public class RewardedAd {
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdFailedToShow(new AdError("No ad to show."));
        }
    }
}
