// Stand-in for the Appodeal SDK's com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed (not served on
// Maven Central): the "NewsFeed" template of a native ad view; see a for what it shows.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdViewNewsFeed extends a {
    public NativeAdViewNewsFeed(Context context) {
        this(context, null, 0);
    }

    public NativeAdViewNewsFeed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
