/*
 * A banner loader with no config that reports its provider as "Nothing". Both view creation and
 * loading return null, so callers get neither a view nor a stream.
 */
package drug.vokrug.system.component.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ad.BannerZone;

import io.reactivex.Flowable;

public class EmptyBannerLoader extends BannerLoader {

    public EmptyBannerLoader() {
        super(null);
    }

    @Override
    protected String getProvider() {
        return "Nothing";
    }

    @Override
    public View createBannerView(FragmentActivity activity, FrameLayout bannerHolder, String placementUid) {
        return null;
    }

    @Override
    public Flowable loadBanner(FragmentActivity activity, View banner, @BannerZone String placementId) {
        return null;
    }
}
