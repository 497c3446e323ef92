/*
 * Implements IAd with fixed answers and no state. registerView and stopShowing do nothing, and all
 * three provider checks return false. The holder and both URLs are null, the three text getters
 * return the literal "stub", and the banner size is a constant array. Because nothing is stored,
 * every instance behaves the same and the methods may be called in any order. Only getAdProvider
 * and getBannerSize give values that a caller could use to tell this ad apart.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;

public class AdPubNativeSDK implements IAd {

    /**
     * getBannerSize returns this same public array instance, so a caller that writes into it
     * changes the size seen by every other caller.
     */
    public static final int[] BANNER_SIZE = new int[] {1200, 627};

    private void detachBannerView() {
    }

    @Override
    public void registerView(final Context context, final ViewGroup container, final ImageView icon, TextView actionView, final String placementId) {
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public boolean isYandex() {
        return false;
    }

    @Override
    public boolean isAppodeal() {
        return false;
    }

    @Override
    public AdHolder getHolder() {
        return null;
    }

    @Override
    public String getAdProvider() {
        // This constant provider label is the one value that marks where the ad came from.
        return "PubNativeSDK.promo";
    }

    @Override
    public String getBannerUrl() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public CharSequence getAppDescription() {
        return "stub";
    }

    @Override
    public String getAppName() {
        return "stub";
    }

    @Override
    public CharSequence getCallToActionTitle() {
        return "stub";
    }

    @Override
    public int[] getBannerSize() {
        return BANNER_SIZE;
    }

    @Override
    public void stopShowing() {
    }
}
