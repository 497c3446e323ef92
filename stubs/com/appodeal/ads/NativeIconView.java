// Stand-in for the Appodeal SDK's com.appodeal.ads.NativeIconView (not served on Maven Central): the slot
// of a NativeAdView that shows the icon of the ad's app. A plain frame; the stand-in loads no ads to show.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeIconView extends FrameLayout {
    public NativeIconView(Context context) {
        super(context);
    }

    public NativeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
