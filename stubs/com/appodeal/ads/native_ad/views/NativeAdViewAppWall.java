// Stand-in for the Appodeal SDK's com.appodeal.ads.native_ad.views.NativeAdViewAppWall (not served on
// Maven Central): the "AppWall" template of a native ad view; see a for what it shows.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdViewAppWall extends a {
    public NativeAdViewAppWall(Context context) {
        this(context, null, 0);
    }

    public NativeAdViewAppWall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
