/*
 * Adapts a loaded myTarget NativeAd to the app's IAd interface, reading text, image and icon
 * values from the ad's banner. Showing is tied to a view through registerView and ended with
 * stopShowing. The provider name is myTarget.promo, and isInternal, isAppodeal and isYandex all
 * return false.
 */
package drug.vokrug.system.component.ads.mytarget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.target.core.models.a_2;
import com.my.target.nativeads.NativeAd;

import drug.vokrug.R;
import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;
import drug.vokrug.utils.test.Assert;

public class MyTargetPromoAd implements IAd {

    public static final int AD_TAG_ID = 47;
    final MyTargetHolder holder;
    final NativeAd promo;

    public MyTargetPromoAd(NativeAd promo, MyTargetHolder holder) {
        this.holder = holder;
        // A null promo fails this assertion; every getter below dereferences it.
        Assert.assertNotNull(promo);

        this.promo = promo;
    }

    @Override
    public String getAdProvider() {
        return "myTarget.promo";
    }

    @Override
    public CharSequence getAppDescription() {
        return promo.getBanner().getDescription();
    }

    @Override
    public String getAppName() {
        return promo.getBanner().getTitle();
    }

    @Override
    public int[] getBannerSize() {
        // Returns the width and then the height of the banner's main image.
        a_2 baner = promo.getBanner().getImage();
        return new int[]{baner.getWidth(), baner.getHeight()};
    }

    @Override
    public String getBannerUrl() {
        return promo.getBanner().getImage().getUrl();
    }

    @Override
    public CharSequence getCallToActionTitle() {
        return promo.getBanner().getCtaText();
    }

    @Override
    public AdHolder getHolder() {
        return holder;
    }

    @Override
    public String getIconUrl() {
        return promo.getBanner().getIcon().getUrl();
    }

    @Override
    public void registerView(Context context, ViewGroup itemAdView, ImageView addImage, TextView addTitle, String zone) {
        // Only itemAdView is used: it is registered with the ad and tagged with it under
        // R.id.mytarget_ad, so the ad can be reached from the view through that tag.
        promo.registerView(itemAdView);
        itemAdView.setTag(R.id.mytarget_ad, promo);
    }

    @Override
    public void stopShowing() {
        // Undoes registerView by unregistering the ad's view.
        promo.unregisterView();
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public boolean isAppodeal() {
        return false;
    }

    @Override
    public boolean isYandex() {
        return false;
    }
}
