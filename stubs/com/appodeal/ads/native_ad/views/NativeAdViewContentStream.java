// Stand-in for the Appodeal SDK's com.appodeal.ads.native_ad.views.NativeAdViewContentStream (not served on
// Maven Central): the "ContentStream" template of a native ad view; see a for what it shows.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdViewContentStream extends a {
    public NativeAdViewContentStream(Context context) {
        this(context, null, 0);
    }

    public NativeAdViewContentStream(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
