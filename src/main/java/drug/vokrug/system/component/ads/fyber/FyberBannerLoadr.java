/*
 * Registers Fyber with the generic BannerLoader as a loader whose banners are plain Views, passing
 * its banner configuration to the base class.
 */
package drug.vokrug.system.component.ads.fyber;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;

import io.reactivex.Flowable;

class FyberBannerLoadr extends BannerLoader<View> {

    public FyberBannerLoadr(BannerConfig bannerConfig) {
        // The base BannerLoader keeps the config; this class holds no copy of its own.
        super(bannerConfig);
    }

    @Override
    protected String getProvider() {
        return null;
    }

    @Override
    public View createBannerView(FragmentActivity activity, FrameLayout container, String pkey) {
        return null;
    }

    @Override
    public Flowable<View> loadBanner(FragmentActivity activity, View view) {
        return null;
    }
}
