// Stand-in for the Appodeal SDK's com.appodeal.ads.NativeAdView (not served on Maven Central): the
// container a native ad is shown in, with the slots the app fills (title, description, rating,
// call to action, icon, age, warning, media, provider) and registerView. The stand-in Appodeal
// loads no ads, so registerView only keeps the ad and placement it is given; nothing is tracked.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View titleView;
    private View descriptionView;
    private View ratingView;
    private View callToActionView;
    private NativeIconView nativeIconView;
    private View ageView;
    private View warningView;
    private NativeMediaView nativeMediaView;
    private View providerView;

    private NativeAd nativeAd;
    private String placement;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public void setDescriptionView(View descriptionView) {
        this.descriptionView = descriptionView;
    }

    public View getRatingView() {
        return ratingView;
    }

    public void setRatingView(View ratingView) {
        this.ratingView = ratingView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public NativeIconView getNativeIconView() {
        return nativeIconView;
    }

    public void setNativeIconView(NativeIconView nativeIconView) {
        this.nativeIconView = nativeIconView;
    }

    public View getAgeView() {
        return ageView;
    }

    public void setAgeView(View ageView) {
        this.ageView = ageView;
    }

    public View getWarningView() {
        return warningView;
    }

    public void setWarningView(View warningView) {
        this.warningView = warningView;
    }

    public NativeMediaView getNativeMediaView() {
        return nativeMediaView;
    }

    public void setNativeMediaView(NativeMediaView nativeMediaView) {
        this.nativeMediaView = nativeMediaView;
    }

    public View getProviderView() {
        return providerView;
    }

    public void setProviderView(View providerView) {
        this.providerView = providerView;
    }

    /** Binds the ad to this view for the placement; the stand-in keeps both and tracks nothing. */
    public void registerView(NativeAd nativeAd, String placement) {
        this.nativeAd = nativeAd;
        this.placement = placement;
    }

    public void unregisterViewForInteraction() {
        this.nativeAd = null;
    }
}
