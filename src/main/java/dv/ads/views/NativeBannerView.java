/*
 * Shows an AppLovin MAX native ad in a view whose child views are handed in already built and laid
 * out. bind stores the ad and its native data, shows or hides each child by whether its data is
 * present, moves the icon and sponsored label depending on whether media is shown, then applies
 * the light or dark colors. getRequestedHeight measures the view at a given width and caches the
 * result. The cache is cleared when the media frame reports a change, so the next call measures
 * again. prepareForReuse clears the ad and the views so the instance can show another ad.
 */
package dv.ads.views;

import static core.Platform.dpToPx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import core.listeners.CompleteListener;
import core.utils.CoreAutoCloseable;

import dv.utils.ConstraintApplier;
import dv.utils.DVImageView;

@SuppressLint("ViewConstructor")
public class NativeBannerView extends MaxNativeAdView {

    /**
     * Set in bind and cleared in prepareForReuse; only read back through getMaxAd.
     */
    private MaxAd maxAd;
    /**
     * Read by displayAd and prepareLayout, so prepareLayout needs bind to run first; after
     * prepareForReuse it is null.
     */
    private MaxNativeAd nativeAd;

    private final DVMediaFrame mediaView;
    private final TextView
        titleLabel,
        bodyLabel,
        sponsoredLabel;
    private final Button ctaButton;

    private final DVImageView iconImageView;

    private final LinearLayout optionView;

    /**
     * Starts false, so the light palette applies until setDarkTheme(true) is called.
     */
    private boolean isDarkTheme;

    /**
     * Cache for getRequestedHeight: the view is measured again only when the width differs from
     * lastMeasuredWidth, and zero means nothing has been measured yet.
     */
    private int lastMeasuredWidth, lastMeasuredHeight;

    public NativeBannerView(MaxNativeAdViewBinder binder
        ,Context context
        ,DVMediaFrame mediaView
        ,DVImageView iconImageView
        ,TextView titleLabel
        ,TextView bodyLabel
        ,Button ctaButton
        ,TextView sponsoredLabel
        , LinearLayout optionView) {
        super(binder, context);
        this.mediaView = mediaView;
        this.iconImageView = iconImageView;
        this.titleLabel = titleLabel;
        this.bodyLabel = bodyLabel;
        this.ctaButton = ctaButton;
        this.sponsoredLabel = sponsoredLabel;
        this.optionView = optionView;
    }

    /**
     * Hides the view (GONE) for a null or empty string, so it takes no space in the layout, and
     * shows it otherwise.
     */
    private void setViewVisibility(View view, String text) {
        view.setVisibility((text == null || text.isEmpty()
            ? View.GONE
            : View.VISIBLE));
    }

    private void setViewVisibility(View view, boolean visible) {
        view.setVisibility(visible
            ? View.VISIBLE
            : View.GONE);
    }

    /**
     * With media, the icon's top and bottom both attach to the media's bottom edge, which centers
     * the icon across that edge, and the sponsored label sits 4dp inside the media's top-start
     * corner. Without media, the icon sits 12dp below the container's top, its bottom constraint
     * is cleared so it no longer follows the media, and the label moves to the container's corner.
     * The edits go into the ConstraintApplier's set, and try-with-resources closes the applier
     * when the block ends.
     */
    private void adjustLayoutForMedia(boolean isVisible) {
        try (ConstraintApplier ca = new ConstraintApplier(mediaView.getParent())) {
            ConstraintSet set = ca.getSet();
            View layout = ca.getLayout();

            if(isVisible) {
                set.connect(iconImageView.getId(), ConstraintSet.TOP, mediaView.getId(), ConstraintSet.BOTTOM);
                set.connect(iconImageView.getId(), ConstraintSet.BOTTOM, mediaView.getId(), ConstraintSet.BOTTOM);

                set.connect(sponsoredLabel.getId(), ConstraintSet.TOP, mediaView.getId(), ConstraintSet.TOP
                    , dpToPx(4));
                set.connect(sponsoredLabel.getId(), ConstraintSet.START, mediaView.getId(), ConstraintSet.START
                    , dpToPx(4));
            } else {
                set.connect(iconImageView.getId(), ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP
                    , dpToPx(12));

                // Bỏ ràng buộc phía dưới của icon
                set.clear(iconImageView.getId(), ConstraintSet.BOTTOM);

                set.connect(sponsoredLabel.getId(), ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP
                    , dpToPx(4));
                set.connect(sponsoredLabel.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START
                    , dpToPx(4));
            }
        }
    }

    private int applyColor(boolean isDarkTheme, int darkColor, int lightColor) {
        return isDarkTheme
            ? darkColor
            : lightColor;
    }

    /**
     * The radius is given in dp and converted to pixels, so 18 on the 36dp-high CTA button gives
     * fully rounded ends.
     */
    private Drawable getDrawableBackground(int color, int radius) {
        GradientDrawable gd = new GradientDrawable();

        gd.setColor(color);

        gd.setCornerRadius(dpToPx(radius));

        return gd;
    }

    private void displayAd() {
        MaxNativeAd.MaxNativeAdImage mainImage = nativeAd.getMainImage();
        MaxNativeAd.MaxNativeAdImage icon = nativeAd.getIcon();

        // This local hides the mediaView field; the field is still used below through
        // this.mediaView.
        final View mediaView = nativeAd.getMediaView();

        boolean isMediaViewValid = (mediaView != null);
        // An image counts as present only if it has a drawable or a URI; an image object with
        // neither hides its view.
        boolean isMainImageValid = (mainImage != null) &&
            (mainImage.getDrawable() != null || mainImage.getUri() != null);
        boolean isIconValid = (icon != null) &&
            (icon.getDrawable() != null || icon.getUri() != null);

        // The media frame is shown if the ad has either a media view or a usable main image.
        setViewVisibility(this.mediaView
            ,(isMediaViewValid || isMainImageValid));

        setViewVisibility(iconImageView
            ,isIconValid);

        setViewVisibility(sponsoredLabel
            ,nativeAd.getAdvertiser());

        setViewVisibility(titleLabel
            ,nativeAd.getTitle());

        setViewVisibility(bodyLabel
            ,nativeAd.getBody());

        setViewVisibility(ctaButton
            ,nativeAd.getCallToAction());

        adjustLayoutForMedia((isMediaViewValid || isMainImageValid));

        // The options view is added only when the ad supplies one, and any previous child is
        // removed first, so the container never holds two options views.
        final View optionsView = nativeAd.getOptionsView();
        if(optionsView != null) {
            optionView.removeAllViews();
            optionView.addView(optionsView);
        }
    }

    /**
     * The sponsored label and the CTA button use the same accent color. In dark mode the root
     * background is transparent, and in light mode it is white.
     */
    private void syncTheme() {
        int backgroundColor = applyColor(isDarkTheme
            ,Color.TRANSPARENT, Color.WHITE);

        int strokeColor = applyColor(isDarkTheme
            ,Color.parseColor("#80000000"), Color.parseColor("#333c3c43"));

        int sponsoredLabelBackgroundColor = applyColor(isDarkTheme
            ,Color.parseColor("#fdc722"), Color.parseColor("#ffbf00"));

        int iconColor = applyColor(isDarkTheme
            ,Color.WHITE, Color.BLACK);

        int titleColor = applyColor(isDarkTheme
            ,Color.WHITE, Color.BLACK);

        int bodyColor = applyColor(isDarkTheme
            ,Color.parseColor("#8d8d93"), Color.parseColor("#242428"));

        mediaView.setBorderColor(strokeColor);

        sponsoredLabel.setBackground(getDrawableBackground(sponsoredLabelBackgroundColor,3));

        iconImageView.setBackgroundColor(iconColor);
        iconImageView.setBorderColor(iconColor);

        titleLabel.setTextColor(titleColor);
        bodyLabel.setTextColor(bodyColor);

        ctaButton.setBackground(getDrawableBackground(sponsoredLabelBackgroundColor,18));

        setBackgroundColor(backgroundColor);
    }

    /**
     * Clearing the cached size makes the next getRequestedHeight call measure again, even for the
     * same width, because the media may now need a different height.
     */
    private void resetAndNotifyMediaChanged(DVMediaFrame.MediaChangeListener mediaChangedListener,
                                            boolean isValid) {
        this.lastMeasuredWidth = this.lastMeasuredHeight = 0;

        mediaChangedListener.mediaChanged(isValid);
    }

    /**
     * The ad data must be stored before displayAd runs, since displayAd reads nativeAd. The theme
     * is applied after visibility, and it builds new drawables each time.
     */
    public void bind(MaxAd ad, MaxNativeAd nativeAd) {
        this.maxAd = ad;
        this.nativeAd = nativeAd;

        displayAd();

        syncTheme();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first reported to DetectTouchUtils with "com.applovin" and this view, then
        // passed on to normal dispatch.
        DetectTouchUtils.viewOnTouch("com.applovin",this,ev);
        return super.dispatchTouchEvent(ev);
    }

    public MaxAd getMaxAd() {
        return maxAd;
    }

    /**
     * Example: a first call with width 1080 differs from the cached 0, so the media frame lays out
     * for 1080 and the view is measured at exactly 1080 with no height limit. A second call with
     * 1080 skips measuring and returns the stored measured height. A width of 0 always returns 0
     * and leaves the cache unchanged.
     */
    public int getRequestedHeight(int width){
        if(width == 0) {
            return 0;
        }

        if(width != lastMeasuredWidth) {
            // applyLayout's result only changes visibility between VISIBLE and INVISIBLE. A frame
            // that is GONE, as after prepareForReuse or when displayAd found no media, keeps its
            // state here.
            if(mediaView.applyLayout(width)) {
                if(mediaView.getVisibility() == INVISIBLE) {
                    mediaView.setVisibility(VISIBLE);

                    adjustLayoutForMedia(true);
                }
            } else {
                if(mediaView.getVisibility() == VISIBLE) {
                    mediaView.setVisibility(INVISIBLE);

                    adjustLayoutForMedia(false);
                }
            }

            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }

        lastMeasuredWidth = width;
        lastMeasuredHeight = getMeasuredHeight();

        return lastMeasuredHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        syncTheme();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isLayoutParamsAllowed = true;

        if(isLayoutParamsAllowed) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * Zeroing the cached size makes the next getRequestedHeight call measure again. Every content
     * view ends GONE until the next bind decides its visibility again.
     */
    public void prepareForReuse() {
        lastMeasuredWidth = lastMeasuredHeight = 0;

        this.maxAd = null;
        this.nativeAd = null;

        titleLabel.setText(null);

        bodyLabel.setText(null);

        ctaButton.setText(null);

        sponsoredLabel.setText(null);

        iconImageView.setImageDrawable(null);
        mediaView.prepareForReuse();

        optionView.removeAllViews();

        titleLabel.setVisibility(GONE);
        bodyLabel.setVisibility(GONE);
        ctaButton.setVisibility(GONE);
        sponsoredLabel.setVisibility(GONE);
        iconImageView.setVisibility(GONE);
        mediaView.setVisibility(GONE);
    }

    /**
     * Passes the current native ad to the media frame; rl is handed on to the frame to report when
     * it is done.
     */
    public void prepareLayout(CompleteListener rl) {
        mediaView.prepareLayout(nativeAd, rl);
    }

    public void setDarkTheme(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;

        syncTheme();
    }

    /**
     * Wraps the caller's listener so the cached measurement is reset before the caller hears of
     * the change.
     */
    public void setMediaChangeListener(DVMediaFrame.MediaChangeListener mediaChangedListener) {
        mediaView.setMediaChangeListener(isValid ->
            resetAndNotifyMediaChanged(mediaChangedListener, isValid));
    }

    public CoreAutoCloseable showPreviewModal() {
        return mediaView.showPreviewModal();
    }
}
