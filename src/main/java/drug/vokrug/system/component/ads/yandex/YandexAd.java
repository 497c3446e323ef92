/*
 * Wraps a Yandex NativeAd as an IAd. Title, body and call to action come from its assets. Banner
 * and icon values are absent: the size is an empty array and both URLs are null. registerView and
 * stopShowing do nothing, isYandex is its only flag that returns true, and getAd exposes the
 * wrapped ad.
 */
package drug.vokrug.system.component.ads.yandex;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;

public class YandexAd implements IAd {

    private final YandexAdHolder holder;
    private final NativeAd ad;

    public YandexAd(YandexAdHolder holder, NativeAd ad) {
        this.ad = ad;
        this.holder = holder;
    }

    public NativeAd getAd() {
        return ad;
    }

    @Override
    public String getAdProvider() {
        return "YandexMediation";
    }

    @Override
    public CharSequence getAppDescription() {
        return ad.getAdAssets().getBody();
    }

    @Override
    public String getAppName() {
        return ad.getAdAssets().getTitle();
    }

    @Override
    public int[] getBannerSize() {
        // Returns an empty array rather than a width and height pair.
        return new int[0];
    }

    @Override
    public String getBannerUrl() {
        return null;
    }

    @Override
    public CharSequence getCallToActionTitle() {
        return ad.getAdAssets().getCallToAction();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public AdHolder getHolder() {
        return holder;
    }

    @Override
    public boolean isAppodeal() {
        return false;
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public boolean isYandex() {
        return true;
    }

    @Override
    public void registerView(Context context, ViewGroup container, ImageView iconView, TextView textView, String s) {

    }

    @Override
    public void stopShowing() {

    }

}
