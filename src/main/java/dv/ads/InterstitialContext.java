/*
 * Wraps one MAX interstitial for a given ad block and registers itself as both the ad listener and
 * the revenue listener, relaying each SDK event to the ads manager. Two flags track state. isReady
 * turns true on a successful load and false after the ad hides or fails to display. isDisplaying
 * blocks a second show until one of those same two events arrives.
 */
package dv.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import core.Platform;

class InterstitialContext extends BaseAdContext implements MaxAdListener {
    private final MaxInterstitialAd ad;
    private final String placementStat;
    private boolean isDisplaying;
    private boolean isReady;

    public boolean isReady() {
        return isReady;
    }

    public InterstitialContext(AndroidAdsManager adsManager, String adBlockId, String placementStat) {
        super(adsManager);
        this.placementStat = placementStat;
        // The ad is tied to the platform activity current at construction, while each show uses
        // the activity passed to tryShowAd.
        this.ad = new MaxInterstitialAd(adBlockId, Platform.activity());
        this.ad.setRevenueListener(this);
        this.ad.setListener(this);
    }

    public void load() {
        this.ad.loadAd();
    }

    // region listeners emitters
    @Override
    public void onAdClicked(@NonNull final MaxAd ad) {
        this.adsManager.OnAdDidClick(ad);
    }

    @Override
    public void onAdDisplayFailed(@NonNull final MaxAd ad,
                                  @NonNull final MaxError error) {
        this.isDisplaying = false;
        this.isReady = false;
        this.adsManager.OnAdDidFailDisplay(ad, error);
    }

    @Override
    public void onAdDisplayed(@NonNull final MaxAd ad) {
        this.adsManager.OnAdDidShow(ad);
    }

    @Override
    public void onAdHidden(@NonNull final MaxAd ad) {
        this.isDisplaying = false;
        this.isReady = false;
        this.adsManager.OnAdDidHide(ad);
    }

    @Override
    public void onAdLoadFailed(@NonNull final String adUnitId,
                               @NonNull final MaxError error) {
        // Load failures report an empty placement here, not placementStat as a successful load
        // does.
        this.adsManager.OnAdDidFailLoad(
                AndroidAdsManager.AdType.Interstitial,
                adUnitId,
                "",
                false,
                error
        );
    }

    @Override
    public void onAdLoaded(@NonNull final MaxAd ad) {
        // Set before the manager is notified, so a show attempted from within OnAdDidLoad already
        // sees the ad as ready.
        this.isReady = true;
        this.adsManager.OnAdDidLoad(ad, false, this.placementStat);
    }
    // endregion

    public boolean tryShowAd(final String placement, final Activity activity) {
        // Does not check isReady. It only refuses while a previous show has neither hidden nor
        // failed, returning false in that case.
        if (!this.isDisplaying) {
            this.isDisplaying = true;
            this.ad.showAd(placement, activity);
            return true;
        }

        return false;
    }
}
