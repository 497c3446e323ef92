package drug.vokrug.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One loaded native ad, whatever network it came from: its texts, icon and banner, the holder
 * that loaded it, and the binding of its views for display.
 */
public interface IAd {

    /** The holder (ad network) that loaded this ad. */
    AdHolder getHolder();

    String getAppName();

    /**
     * CharSequence, so a network may hand styled text here and in the call to action.
     */
    CharSequence getAppDescription();

    CharSequence getCallToActionTitle();

    /** Icon address, or null when the ad brings its icon another way. */
    String getIconUrl();

    /** Banner image address, or null when the ad has none. */
    String getBannerUrl();

    /** {width, height} of the banner, or an empty array when unknown. */
    int[] getBannerSize();

    /** Name of the network, used in statistics. */
    String getAdProvider();

    /**
     * Which network the ad came from, for callers that branch on the network.
     */
    boolean isYandex();

    boolean isAppodeal();

    boolean isInternal();

    /** Binds the ad to the views that show it, counting the show and wiring the clicks. */
    void registerView(Context context, ViewGroup container, ImageView icon, TextView actionView, String zoneId);

    /** Called when the ad leaves the screen. */
    void stopShowing();
}
