// Stand-in for the Yandex Mobile Ads SDK (not served): a loaded interstitial. The stand-in's loader never loads one; if one is shown, it reports that
// it could not be shown.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdFailedToShow(new AdError("No ad to show."));
        }
    }
}
