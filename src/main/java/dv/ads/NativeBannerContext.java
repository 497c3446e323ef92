/*
 * Loads native ads for one ad block and turns each loaded ad into a measured, laid-out banner view
 * that is handed to the ads manager. tryLoad starts a load unless one is already running. The
 * isLoading flag stays set through the load, the bind and the asynchronous layout warm-up. It is
 * cleared only when warm-up reports back, when the ad has no native content, or when the load
 * fails. Views are taken from the manager's pool, and the loader's render and destroy are exposed
 * for the manager to call.
 */
package dv.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import core.Platform;

import dv.ads.views.NativeBannerView;

public class NativeBannerContext extends BaseAdContext {
    private final String adBlockId;
    private final MaxNativeAdLoader loader;
    private final String placementStat;
    private boolean isLoading;

    public NativeBannerContext(AndroidAdsManager adsManager, String adBlockId, String placementStat) {
        super(adsManager);
        this.adBlockId = adBlockId;
        this.placementStat = placementStat;

        this.loader = new MaxNativeAdLoader(adBlockId, Platform.activity());
        this.loader.setPlacement(placementStat);
        this.loader.setRevenueListener(this);
        this.loader.setNativeAdListener(new NativeAdListener());
    }

    /**
     * Runs on each successful load. An ad without native content ends the cycle without producing
     * a view, so the next tryLoad can start.
     */
    private void WarmUp(MaxAd ad) {
        if (ad.getNativeAd() == null) {
            this.isLoading = false;
            return;
        }

        NativeBannerView bannerView = this.adsManager.getNativeBannerPool().acquire();
        bannerView.bind(ad, ad.getNativeAd());
        // Rendering happens before measuring, so the view already holds the ad's content when its
        // size is computed.
        this.adsManager.RenderNativeBanner(bannerView, ad);

        // Measures at the full screen width with unbounded height, so the banner's height follows
        // from its content. For example, a 1080-pixel-wide screen gives an exact 1080 width spec.
        int screenWidth = Platform.activity()
                .getResources()
                .getDisplayMetrics()
                .widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bannerView.measure(widthSpec, heightSpec);
        bannerView.prepareLayout(success -> onWarmUpResult(bannerView, success));
    }

    private void onWarmUpResult(NativeBannerView bannerView, boolean success) {
        // The banner is added whatever the success value is; this callback is also the only place
        // a successful load clears isLoading.
        this.isLoading = false;
        this.adsManager.AddNativeBanner(bannerView, this.placementStat);
    }

    public void destroyAd(MaxAd ad) {
        loader.destroy(ad);
    }

    public void renderAd(MaxNativeAdView adView, MaxAd ad) {
        loader.render(adView, ad);
    }

    public void tryLoad() {
        if (!this.isLoading) {
            this.isLoading = true;
            this.adsManager.OnAdDidStartLoad(AndroidAdsManager.AdType.Native, this.adBlockId, this.placementStat);
            this.loader.loadAd();
        }
    }

    /**
     * A non-static inner class, so each callback reaches the enclosing context's manager and
     * flags.
     */
    public class NativeAdListener extends MaxNativeAdListener {
        @Override
        public void onNativeAdLoaded(final MaxNativeAdView adView, @NonNull final MaxAd ad) {
            NativeBannerContext.this.WarmUp(ad);
        }

        @Override
        public void onNativeAdClicked(@NonNull final MaxAd ad) {
            NativeBannerContext.this.adsManager.OnAdDidClick(ad);
        }

        @Override
        public void onNativeAdLoadFailed(@NonNull final String adUnitId,
                                         @NonNull final MaxError error) {
            NativeBannerContext.this.adsManager.OnAdDidFailLoad(
                    AndroidAdsManager.AdType.Native,
                    adUnitId,
                    NativeBannerContext.this.placementStat,
                    false,
                    error
            );
            // Cleared after the failure is reported so that a later tryLoad can retry.
            NativeBannerContext.this.isLoading = false;
        }
    }
}
