/*
 * A FrameLayout root for interstitial ads that builds and swaps body controllers. showBanner picks
 * a video body when the banner has a video banner and a panel body otherwise, and wires a fresh
 * skip control whose clicks reach the layout listener. showDoubleBanners replaces all children
 * with a double-banner body. A single progress bar is created once and reused by each new video or
 * panel body. The background colour is applied at construction and again on each configuration
 * change.
 */
package com.my.target;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.List;

public class InterstitialLayout extends FrameLayout implements InterstitialLayoutView {

    /**
     * Current body controller; null until the first showBanner or showDoubleBanners call, and
     * replaced on each later call.
     */
    private InterstitialBody interstitialView;
    private final InterstitialBody.Listener interstitialListener;
    private final BannerParams bannerParams;
    /**
     * Shared across bodies, so it has to be detached from the old body's top bar before a new body
     * gets it, because an Android view can have only one parent.
     */
    private final ProgressBarView progressBar;

    private final InterstitialLayoutView.Listener listener;

    public InterstitialLayout(@NonNull Context context, InterstitialBody.Listener interstitialListener, BannerParams bannerParams, InterstitialLayoutView.Listener layoutListener) {
        super(context);

        this.interstitialListener = interstitialListener;
        this.bannerParams = bannerParams;
        this.listener = layoutListener;
        this.progressBar = createProgressBar(context);

        // The same colour lookup runs again in onConfigurationChanged.
        updateBackground();
    }

    public static void handleSkipClick(InterstitialLayout layout, View view) {
        layout.releaseView(view);
    }

    /**
     * The view argument is not used; each skip click becomes exactly one onSkipClick on the layout
     * listener.
     */
    private void releaseView(@NonNull View view) {
        listener.onSkipClick();
    }

    @Override
    public void showBanner(@NonNull BannerData bannerData, boolean autoPlay, int options, boolean hideProgressBar) {
        // Tears down the previous body: the shared progress bar leaves its top bar and the old
        // body view leaves this layout, while any other children stay.
        if (this.interstitialView != null) {
            ViewGroup topBar = this.interstitialView.getTopBar();
            if(null != topBar) {
                topBar.removeView(progressBar);
            }
            this.removeView(this.interstitialView.getView());
        }

        BodyContainer body = this.createBody(this.getContext());
        SkipControlView skipButton = this.createSkipControl(this.getContext());
        // Every call creates a new skip control whose button routes to releaseView.
        skipButton.getSkipButton().setOnClickListener((View.OnClickListener) (v) -> {
            this.releaseView(v);
        });

        ProgressBarView pb = this.progressBar;
        InterstitialBody viewController;
        // A video banner gets a VideoInterstitialBody with a new VideoAdapter; anything else gets
        // a PanelInterstitialBody with a new BannerPanelView. In both, hideProgressBar passes null
        // instead of the shared bar.
        if (bannerData.getVideoBanner() != null) {

            VideoAdapter adapter = this.createAdapter(this.bannerParams, autoPlay);

            viewController =
                    new VideoInterstitialBody(body,
                            skipButton,
                            adapter,
                            hideProgressBar ? null : pb,
                            this.interstitialListener,
                            this.bannerParams,
                            this.getContext());

            this.interstitialView = viewController;
            this.interstitialView.setBanner(bannerData);
        }
        else {
            BannerPanelView interstitialPanel = this.createBannerPanel(this.getContext());
            viewController = new PanelInterstitialBody(body, skipButton, interstitialPanel, hideProgressBar ? null : pb, this.interstitialListener, this.getContext());

            this.interstitialView = viewController;
            this.interstitialView.setBanner(bannerData);
        }

        // The body view is added only after setBanner has filled it.
        this.addView(interstitialView.getView());
    }

    @Override
    public void showDoubleBanners(@NonNull List doubleBanners, @NonNull DoubleBannerConfig doubleBannerConfig) {

        // Clears every child, not just the previous body view as showBanner does.
        if (this.getChildCount() != 0) {
            this.removeAllViews();
        }

        this.interstitialView =
                new DoubleBannerBody(this.interstitialListener, doubleBannerConfig, this.getContext());
        this.interstitialView.setDoubleBanners(doubleBanners);
        this.addView(interstitialView.getView());
    }



    /**
     * Each call builds a new MediaLayout and VideoPlayer; autoPlay goes only to the player, while
     * bannerParams goes to the adapter.
     */
    public VideoAdapter createAdapter(BannerParams bannerParams, boolean autoPlay) {
        MediaLayout layout = createLayout(getContext());
        VideoPlayer videoPlayer = VideoPlayers.create(autoPlay, layout.getContext());
        return new VideoAdapter(videoPlayer, layout, getContext(), bannerParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateBackground();
    }

    private void updateBackground() {
        Colors colors = Colors.from(getContext());
        // Colors are read again on each call, so the colour follows the context's current
        // resources.
        setBackgroundColor(colors.getColor(Colors.BACKGROUND));
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // Each touch is reported to DetectTouchUtils before normal dispatch; the return value
        // comes only from the superclass.
        DetectTouchUtils.viewOnTouch("com.my.target", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    @NonNull
    public ProgressBarView getProgressBar() {
        return this.progressBar;
    }

    @Nullable
    @Override
    public InterstitialBody getInterstitialView() {
        return this.interstitialView;
    }

    @Override
    @NonNull
    public FrameLayout getRootLayout() {
        // The layout itself serves as the root container.
        return this;
    }

    private ProgressBarView createProgressBar(Context context) {
        Dimens dimens = Dimens.from(context);
        ProgressBarView progressBar = new ProgressBarView(context);
        // Full width with a fixed height; three sides share one margin size, while the bottom uses
        // its own dimension.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dimens.getPixels(Dimens.PROGRESS_BAR_HEIGHT));
        progressParams.setMargins(dimens.getPixels(Dimens.PROGRESS_BAR_MARGIN),
                dimens.getPixels(Dimens.PROGRESS_BAR_MARGIN),
                dimens.getPixels(Dimens.PROGRESS_BAR_MARGIN),
                dimens.getPixels(Dimens.PROGRESS_BAR_MARGIN_BOTTOM));
        progressBar.setLayoutParams(progressParams);
        return progressBar;
    }

    public MediaLayout createLayout(Context context) {
        return new MediaLayout(context);
    }

    private SkipControlView createSkipControl(Context context) {
        return new SkipControlView(context);
    }

    private BodyContainer createBody(Context context) {
        return new BodyContainer(context);
    }

    private BannerPanelView createBannerPanel(Context context) {
        return new BannerPanelView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(false) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
