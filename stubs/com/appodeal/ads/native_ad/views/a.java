// Stand-in for the Appodeal SDK's template native ad view, com.appodeal.ads.native_ad.views.a (its
// shrunk name), the base of NativeAdViewAppWall, NativeAdViewContentStream and NativeAdViewNewsFeed:
// a ready-made layout of title, description and call-to-action button that shows one NativeAd for
// a placement. The stand-in Appodeal loads no ads, so in practice it stays empty.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appodeal.ads.NativeAd;

public abstract class a extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;
    private final Button callToActionView;
    private String placement;
    private NativeAd nativeAd;

    public a(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        callToActionView = new Button(context);
        addView(titleView);
        addView(descriptionView);
        addView(callToActionView);
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void setCallToActionColor(int color) {
        callToActionView.setTextColor(color);
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd != null) {
            titleView.setText(nativeAd.getTitle());
            descriptionView.setText(nativeAd.getDescription());
            callToActionView.setText(nativeAd.getCallToAction());
        } else {
            titleView.setText(null);
            descriptionView.setText(null);
            callToActionView.setText(null);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
