package drug.vokrug.ad;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.fragment.app.FragmentActivity;

import im.f;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jm.e1_2;
import jm.f0_2;

import yl.a_2;
import yl.b;
import yl.h;
import yl.i_2;

public abstract class AdHolder {

    /**
     * Source-retained marker; zone parameters are meant to be one of these string constants.
     */
    @StringDef({GEO_SEARCH, SEARCH, BANNER, EVENTS, WALL, FULLSCREEN, GUESTS_NATIVE, NO_ZONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdZone {}
    public static final String GEO_SEARCH = "geosearch";
    public static final String SEARCH = "search";
    public static final String BANNER = "banner";
    public static final String EVENTS = "events";
    public static final String WALL = "wall";
    public static final String FULLSCREEN = "fullscreen";
    public static final String GUESTS_NATIVE = "guests";
    public static final String NO_ZONE = "no-zone";

    public abstract String getName();

    // Emits the ads loaded for the zone, keeping only the latest one under backpressure
    public h request(String zone) {
        return new f0_2(emitter -> loadAd(emitter, zone), a_2.LATEST);
    }

    /**
     * Default returns f.b without touching the activity or the container; subclasses with banners
     * override it.
     */
    public b attachBanner(FragmentActivity activity, FrameLayout bannerContainer, String bannerCode, Boolean isRandom){
        return f.b;
    }

    @Deprecated
    public h getBanner(FragmentActivity activity, String zone){
        return e1_2.c;
    }

    /**
     * Return Null if interstitial not supported
     */
    @Nullable
    public IInterstitialAd createInterstitialAd(FragmentActivity activity, String bannerZone) {
        return null;
    }

    public abstract void loadAd(i_2 subscriber, String zone);

    public abstract void adShown(IAd ad, String bannerZone);

    /**
     * Final: subclasses opt into interstitials by overriding createInterstitialAd, and a null
     * result becomes e1_2.c.
     */
    public final h getInterstitialAd(FragmentActivity activity, String bannerZone) {
        IInterstitialAd ad = createInterstitialAd(activity, bannerZone);
        return (ad != null ? h.I(ad) : e1_2.c);
    }

    public void destroy() {}

    /**
     * Default echoes the caller's flag unchanged, whatever the zone.
     */
    public Boolean isAvailable(String zone, boolean isAvailable) {
        return isAvailable;
    }
}
