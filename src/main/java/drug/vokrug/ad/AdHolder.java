/*
 * Base class for an ad provider: subclasses give a name and push ads for a zone into an RxJava
 * emitter, and request wraps that loading in a Flowable. Banner, interstitial and availability
 * hooks default to no-ops: an empty Completable or Flowable, a null interstitial, or the flag
 * passed in. Subclasses therefore override only what they support. getInterstitialAd turns a
 * created interstitial into a one-item Flowable, or an empty one when none is made.
 */
package drug.vokrug.ad;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableCreate;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public abstract class AdHolder {

    /**
     * With SOURCE retention the annotation is gone at runtime; it only lets Android tooling flag
     * zone strings outside these constants.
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
    public Flowable request(String zone) {
        // FlowableCreate runs loadAd once per subscriber with that subscriber's emitter, so each
        // subscription starts its own load.
        return new FlowableCreate(emitter -> loadAd(emitter, zone), BackpressureStrategy.LATEST);
    }

    public Completable attachBanner(FragmentActivity activity, FrameLayout bannerContainer, String bannerCode, Boolean isRandom){
        return CompletableEmpty.INSTANCE;
    }

    @Deprecated
    public Flowable getBanner(FragmentActivity activity, String zone){
        return FlowableEmpty.INSTANCE;
    }

    /**
     * Return Null if interstitial not supported
     */
    @Nullable
    public IInterstitialAd createInterstitialAd(FragmentActivity activity, String bannerZone) {
        return null;
    }

    public abstract void loadAd(FlowableEmitter subscriber, String zone);

    public abstract void adShown(IAd ad, String bannerZone);

    public final Flowable getInterstitialAd(FragmentActivity activity, String bannerZone) {
        IInterstitialAd ad = createInterstitialAd(activity, bannerZone);
        // A subclass that keeps the null default makes this complete at once without emitting.
        return (ad != null ? Flowable.just(ad) : FlowableEmpty.INSTANCE);
    }

    public void destroy() {}

    public Boolean isAvailable(String zone, boolean isAvailable) {
        // The default ignores the zone and echoes the caller's flag; overrides may veto by zone.
        return isAvailable;
    }
}
