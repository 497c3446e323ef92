// Stand-in for the Appodeal SDK's com.appodeal.ads.NativeMediaView (not served on Maven Central): the slot
// of a NativeAdView that shows the image or video of the ad. A plain frame; the stand-in loads no ads to show.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
