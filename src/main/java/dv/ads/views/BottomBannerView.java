/*
 * Holds one lazily created MAX banner ad view, loads it on request and relays its SDK events to
 * the ads manager and an optional delegate. ConsumeBanner builds the ad view on the first call
 * only, with auto-refresh stopped, and then routes the actual load through the manager's
 * InvokeRequest. The loadRequested flag is set before each request and cleared after each load
 * result. Its negation is reported to the manager with every load outcome.
 */
package dv.ads.views;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import core.Platform;
import core.views.AndroidView;

import dv.ads.AndroidAdsManager;

public class BottomBannerView extends AndroidView implements MaxAdViewAdListener, MaxAdRevenueListener {

    @Nullable
    private Delegate delegate;
    @Nullable
    private MaxAdView adView;
    @Nullable
    private AndroidAdsManager adsManager;
    private boolean loadRequested;

    public BottomBannerView() {
        super(null);
    }

    /**
     * Later calls reuse the existing ad view and keep the manager field from the first call. Their
     * arguments only affect the start-load report and the InvokeRequest placement key.
     */
    public boolean ConsumeBanner(AndroidAdsManager adsManager,
                                 String adBlockId,
                                 String placementName,
                                 boolean adaptive,
                                 int rowsCount) {
        if (this.adView == null) {
            this.adsManager = adsManager;
            this.adView = new MaxAdView(adBlockId, MaxAdFormat.BANNER, Platform.activity());
            this.adView.setListener(this);
            this.adView.setRevenueListener(this);
            this.adView.setPlacement(placementName);
            this.adView.setBackgroundColor(Color.TRANSPARENT);
            this.adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            // Auto-refresh is stopped on creation; loads are started through ConsumeBanner's
            // request.
            this.adView.stopAutoRefresh();
            this.addView(
                    this.adView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
        }

        // Set before the request is queued, so the result of this load is reported as requested.
        this.loadRequested = true;
        // The load is deferred to the manager under the placement name. The start-load report and
        // loadAd run only when the manager invokes this callback.
        adsManager.InvokeRequest(placementName, () -> {
            adsManager.OnAdDidStartLoad(AndroidAdsManager.AdType.Banner, adBlockId, placementName);
            this.adView.loadAd();
        });
        // Reported at once, regardless of when or whether the deferred load runs; the method
        // always returns true.
        ReportViewDidDisplayed();
        return true;
    }

    public int GetHeight() {
        // The size comes from the fixed banner format converted from dp to pixels, not from any
        // loaded ad.
        return Platform.dpToPx(MaxAdFormat.BANNER.getSize().getHeight());
    }

    public int GetWidth() {
        return Platform.dpToPx(MaxAdFormat.BANNER.getSize().getWidth());
    }

    public void SetDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    // region listeners emitters
    @Override
    public void onAdClicked(@NonNull final MaxAd ad) {

        // Callbacks check adsManager because it is assigned only by the first ConsumeBanner.
        if (this.adsManager != null)
            this.adsManager.OnAdDidClick(ad);
    }

    @Override
    public void onAdCollapsed(@NonNull final MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(@NonNull final MaxAd ad,
                                  @NonNull final MaxError error) {
    }

    @Override
    public void onAdDisplayed(@NonNull final MaxAd ad) {
        if (this.adsManager != null)
            this.adsManager.OnAdDidShow(ad);
    }

    @Override
    public void onAdExpanded(@NonNull final MaxAd ad) {
    }

    @Override
    public void onAdHidden(@NonNull final MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(@NonNull final String adUnitId,
                               @NonNull final MaxError error) {

        // Reports the placement set on the ad view, or an empty string before the view exists.
        if (this.adsManager != null)
            this.adsManager.OnAdDidFailLoad(
                    AndroidAdsManager.AdType.Banner,
                    adUnitId,
                    this.adView == null ? "" : this.adView.getPlacement(),
                    !this.loadRequested,
                    error
            );

        if (this.delegate != null)
            this.delegate.OnBannerLoadFailed();

        // Reset after reporting, so the next result counts as unrequested unless ConsumeBanner
        // runs again first.
        this.loadRequested = false;
    }

    @Override
    public void onAdLoaded(@NonNull final MaxAd ad) {

        if (this.adsManager != null)
            this.adsManager.OnAdDidLoad(ad, !this.loadRequested);

        if (this.delegate != null)
            this.delegate.OnBannerDidLoad();

        this.loadRequested = false;
    }

    @Override
    public void onAdRevenuePaid(@NonNull final MaxAd ad) {

        if (this.adsManager != null)
            this.adsManager.OnAdDidPay(ad);
    }
    // endregion

    public interface Delegate {
        void OnBannerDidLoad();

        void OnBannerLoadFailed();
    }
}
