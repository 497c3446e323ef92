/*
 * Connects the generic BannerLoader to Fyber banners. It creates a BannerAdView for a placement,
 * turns its load callbacks into an RxJava Observable, and tears the view down. Load errors and
 * successes go to the base class's helpers together with the emitter, and clicks are tracked as
 * State.CLICK.
 */
package drug.vokrug.system.component.ads.fyber;

import com.fyber.ads.banners.BannerAd;
import com.fyber.ads.banners.BannerAdListener;
import com.fyber.ads.banners.BannerAdView;

import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;

import io.reactivex.Observable;

class FyberBannerLoader extends BannerLoader<BannerAdView> {

    public FyberBannerLoader(BannerConfig bannerConfig) {
        super(bannerConfig);
    }

    @Override
    protected String getProvider() {
        return "Fyber";
    }

    @Override
    protected void destroyBanner(BannerAdView view) {
        super.destroyBanner(view);
        // The listener is cleared before destroy, so the destroyed view sends no more callbacks to
        // an emitter.
        if (view != null) {
            view.withListener(null);
            view.destroy();
        }
    }

    @Override
    protected BannerAdView createBannerView(BaseFragmentActivity activity, String placementId) {
        return new BannerAdView(activity).withPlacementId(placementId);
    }

    @Override
    protected Observable<BannerAdView> loadBanner(BaseFragmentActivity activity, BannerAdView banner) {
        // Observable.create is lazy: the listener is attached and load() is called only on
        // subscription, and again for each new subscriber.
        return Observable.create(emitter -> {
            banner.withListener(new BannerAdListener() {
                @Override
                public void onAdError(BannerAd bannerAd, String error) {
                    onFailureLoading(error, banner, emitter);
                }

                @Override
                public void onAdLoaded(BannerAd bannerAd) {
                    onSuccessLoading(activity, banner, emitter);
                }

                @Override
                public void onAdClicked(BannerAd bannerAd) {
                    trackEvent(State.CLICK);
                }

                // Leaving the application is neither tracked nor emitted.
                @Override
                public void onAdLeftApplication(BannerAd bannerAd) {}
            }).load();
        });
    }

}
