// Stand-in for the Appodeal SDK's com.appodeal.ads.NativeAd: the texts the app reads from a loaded
// native ad and the parts a native ad view shows. The stand-in Appodeal never loads one, so nothing
// creates these at run time.
package com.appodeal.ads;

import android.content.Context;
import android.view.View;

public interface NativeAd {
    String getTitle();

    String getDescription();

    String getCallToAction();

    String getAdProvider();

    /** Name of the network that filled the ad ("yandex", ...). */
    String getDemandSource();

    /** Store rating of the advertised app; zero or less when there is none. */
    float getRating();

    /** Attribution view of the filling network, or null when it gives none. */
    View getProviderView(Context context);

    String getAgeRestrictions();

    String getWarning();

    /** A network-specific value of the ad under the given key, or null. */
    <T> T getExtra(String key);
}
