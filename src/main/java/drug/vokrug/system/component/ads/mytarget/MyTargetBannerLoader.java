/*
 * Supplies MyTarget banners to the shared BannerLoader flow. It builds a MyTargetView bound to the
 * slot id passed at construction, reports loading as finished at once, and destroys the view when
 * the base class tears a banner down.
 */
package drug.vokrug.system.component.ads.mytarget;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.my.target.ads.MyTargetView;

import drug.vokrug.ad.BannerZone;
import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;

import io.reactivex.Maybe;

class MyTargetBannerLoader extends BannerLoader<MyTargetView> {

    private final int slotId;

    public MyTargetBannerLoader(@NonNull BannerConfig cfg, int slotId) {
        super(cfg);
        this.slotId = slotId;
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public MyTargetView createBannerView(@NonNull FragmentActivity activity, @NonNull FrameLayout viewHolder, @BannerZone String zone) {
        MyTargetView myTargetView = new MyTargetView(activity);
        myTargetView.init(slotId, 0, false);
        return myTargetView;
    }

    @Override
    @NonNull
    @SuppressLint("CheckResult")
    public Maybe<Boolean> loadBanner(@NonNull final MyTargetView adView, @BannerZone String bannerPlace, Boolean afterLoadOnly) {
        // Emits a single true immediately. The view, the zone and afterLoadOnly are not used.
        return Maybe.just(true);
    }

    @Override
    protected void destroyBanner(MyTargetView banner) {
        // The base cleanup runs before the null check, so it also sees null banners. Only a real
        // view gets destroy().
        super.destroyBanner(banner);
        if (banner == null) {
            return;
        }
        banner.destroy();
    }

    @Override
    protected String getProvider() {
        return "MyTarget";
    }
}
