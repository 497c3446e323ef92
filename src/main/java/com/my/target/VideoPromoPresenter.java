/*
 * Runs a fullscreen promo through up to three stages: a video, an interactive web page and a post
 * view, tracked by the integer state field. start opens the video stage when the ad has a video
 * banner, and the interactive stage otherwise; onSkip moves from video to interactive and from
 * interactive to post view. Each stage restarts one shared ProgressTimer, whose ticks come back
 * through updateProgress and whose finish reaches onCountdownFinished, which shows or enables
 * close according to the stage. Playback, web view and click events are reported to the
 * VideoPromoListener and to the stat and viewability trackers.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.target.common.models.ImageData;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;

/**
 * Acts as the listener for its own view and interactive view, so skip, close, click and page
 * errors from the view call back into the methods below.
 */
public final class VideoPromoPresenter implements PromoPresenter, VideoPromoView.Listener, InteractivePromoView.Listener {

    private final VideoPromoView promoView;
    private final CountdownView progressView;

    /**
     * Stays null when the ad has no AdChoices data or that data has no options;
     * handleAdChoicesClick then opens the click link instead.
     */
    private AdChoicesMenu adChoicesDialog;
    private final VideoPromoAd ad;
    private final VideoPromoListener listener;
    /**
     * Null when the ad has no video banner, and cleared once the interactive stage starts, so
     * pause and resume then skip stat tracking.
     */
    private VideoStatTracker videoStats;
    /**
     * Stage marker: -1 before start, 0 video, 1 interactive page, 2 post view. It only moves
     * forward, and onSkip, onCountdownFinished and isClosable branch on it.
     */
    private int state = -1;

    /**
     * The single countdown of the current stage; startTimer replaces it and destroy cancels it.
     */
    private ProgressTimer timer;
    /**
     * Viewability tracker of the interactive or post-view stage; it is stopped when the post view
     * takes over and on close.
     */
    private ViewabilityTracker tracker;

    private VideoPromoPresenter(VideoPromoAd ad, boolean isResizedToFullscreen, VideoPromoListener listener,
            ViewabilityChecker.ViewabilityListener videoViewabilityListener, Context context) {
        this.ad = ad;
        VideoBanner videoBanner = ad.getVideoBanner();

        // The view is given 0 by 0 as its video size when there is no video file.
        int viewWidth = 0;
        int viewHeight = 0;
        if (videoBanner != null && videoBanner.getVideoFile() != null) {
            viewWidth = videoBanner.getVideoFile().getWidth();
            viewHeight = videoBanner.getVideoFile().getHeight();
        }

        promoView = new VideoPromoView(isResizedToFullscreen, this, this,
                new PromoWebViewClient(this),
                viewWidth, viewHeight, context);
        progressView = promoView.getProgressView();
        this.listener = listener;

        if (videoBanner != null) {
            // The stat banner takes the video file and merges the banner's stat holder with its
            // duration, so video stats exist only when a video banner does.
            StatBanner statHolder = StatBanner.create(BannerSource.PROMO, null);
            statHolder.setVideoFile(videoBanner.getVideoFile());
            statHolder.getStatHolder().addStats(videoBanner.getStatHolder(), videoBanner.getDuration());
            videoStats = VideoStatTracker.create(statHolder, null, videoViewabilityListener, context);
        }
    }

    public static VideoPromoPresenter create(VideoPromoAd ad,
                                      boolean isResizedToFullscreen,
                                      VideoPromoListener listener,
                                      ViewabilityChecker.ViewabilityListener videoViewabilityListener,
                                      Context context) {
        return new VideoPromoPresenter(ad, isResizedToFullscreen, listener,
                videoViewabilityListener, context);
    }

    /**
     * True only in the post view after the view has enabled close, which onCountdownFinished does
     * when the post-view countdown ends.
     */
    public boolean isClosable() {
        return state == 2 && promoView.isCloseEnabled();
    }

    @Override
    public void onError() {
        // Reached from PromoWebViewClient when the web view reports an error, so the user can
        // close without waiting for the countdown; it acts in any stage.
        promoView.showCloseButton();
        listener.onCloseShown();
    }

    @Override
    public void onSkip() {
        // Skip from the video opens the interactive page, and skip from the page opens the post
        // view; before start or in the post view it does nothing.
        switch (state) {
            case 0:
                loadInteractive();
                break;
            case 1:
                showPostView();
                break;
        }
    }

    @Override
    public void onClick() {
        // A clickable click area yields a tracked click event, otherwise an empty event; either
        // way the listener receives the ad's click url.
        AdEvent event = ad.getClickArea().isClickable() ? TrackedClick.create(64, Theme.current()) :
                EmptyClickEvent.create();
        listener.onClick(ad, ad.getClickUrl(), 2,
                StatParamsFactory.create(event), promoView.getContext());
    }

    @Override
    public void onClose() {
        // Null when no interactive or post-view stage has started.
        if (tracker != null) {
            tracker.stop();
        }
        listener.onCloseClick(ad);
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public View getView() {
        return promoView;
    }

    public void start() {
        // Only the first call does anything; once a stage has set state, later calls return here.
        if (state != -1) {
            return;
        }

        // With a video banner the video comes first; without one the ad goes straight to the
        // interactive page.
        VideoBanner videoBanner = ad.getVideoBanner();
        if (videoBanner != null) {
            loadVideo();
        } else {
            loadInteractive();
        }

        setupAdChoices();
        promoView.setBackgroundColor(ad.getStyle().getBackgroundColor());
    }

    @Override
    public void pause() {
        VideoPlayer videoPlayer = promoView.getVideoView().getVideoPlayer();

        // A pause is counted only when the player was playing, and only while videoStats exists.
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
            if (videoStats != null) {
                videoStats.trackPause();
            }
        }
    }

    @Override
    public void resume() {
        VideoPlayer videoPlayer = promoView.getVideoView().getVideoPlayer();
        // A resume is counted only when the player was paused, mirroring pause.
        if (videoPlayer.isPaused()) {
            videoPlayer.resume();
            if (videoStats != null) {
                videoStats.trackResume();
            }
        }
    }

    @Override
    public void stop() {
        // nothing to handle here; cleanup is done in destroy()
    }

    @Override
    public void destroy() {
        // Cancelling stops further ticks, so updateProgress and onCountdownFinished are not called
        // after destroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void loadInteractive() {
        // Entered from start when there is no video banner (-1) or from onSkip during the video
        // (0); any other stage is ignored.
        if (state == 0 || state == -1) {
            final VideoPlayer videoPlayer = promoView.getVideoView().getVideoPlayer();
            // The video player is destroyed and videoStats cleared before the page loads, so later
            // pause and resume calls skip tracking.
            videoPlayer.destroy();
            videoStats = null;

            InteractiveBanner fullscreenBanner = ad.getInteractiveBanner();

            String url = fullscreenBanner.getUrl();
            // Without a url nothing switches and state stays as it was, so a later skip from the
            // video tries again.
            if (url != null) {
                promoView.switchToInteractiveView();
                state = 1;
                promoView.getInteractiveView().getWebView().loadUrl(url);
                int timeout = fullscreenBanner.getTimeout();
                // Close stays hidden until this countdown finishes or the page reports an error.
                promoView.hideCloseButton();
                startTimer(timeout);

                // Viewability of the interactive view is measured against the interactive banner's
                // stat holder.
                tracker = ViewabilityTracker.create(fullscreenBanner.getStatHolder(),
                        null);
                tracker.setView(promoView.getInteractiveView());
                tracker.start();
            }
        }
    }

    private void loadVideo() {
        // Runs only before any stage has begun, so the video cannot be started twice.
        if (state != -1) {
            return;
        }

        VideoBanner videoBanner = ad.getVideoBanner();
        if (videoBanner == null) {
            return;
        }

        promoView.switchToVideoView();
        // State becomes 0 even when the setup below is skipped, so onSkip can still move on to the
        // interactive page.
        state = 0;

        VideoFile videoData = videoBanner.getVideoFile();
        // Playback is wired only when there is a file to play and a stat tracker, which the
        // constructor creates from the same banner.
        if (videoData != null && videoStats != null) {
            final PromoVideoView videoView = promoView.getVideoView();
            final VideoPlayer videoPlayer = videoView.getVideoPlayer();
            final AdVideoView adVideoView = videoView.getAdVideoView();
            final ImageView adIcon = videoView.getAdIcon();
            final Button ctaButton = videoView.getCtaButton();
            final ScaledBitmapView volumeButton = videoView.getVolumeButton();

            // The icon, this CTA button and the post-view button all route to onClick, so clicks
            // report through one path.
            adIcon.setOnClickListener(this::onVideoClick);

            final VideoProgressView progressView = videoView.getProgressView();
            progressView.setMaxTime(videoBanner.getDuration());
            // PlayableListener forwards player events to the video stats and moves the progress
            // bar as time changes.
            videoView.setPlayableVideoListener(new PlayableListener(progressView, videoStats, listener));

            // Mute is applied before play, and the volume icon below reads the same flag, so the
            // two agree at start.
            if (videoBanner.isMuted()) {
                videoPlayer.mute();
            }
            // The player is attached to the view and the file's dimensions set before play begins.
            videoPlayer.attachView(adVideoView);
            adVideoView.setVideoDimensions(videoData.getWidth(), videoData.getHeight());
            videoPlayer.play(Uri.parse(videoData.getUrl()), adVideoView.getContext());

            ImageData imageData =  videoBanner.getIcon();
            if (imageData != null) {
                adIcon.setImageBitmap(imageData.getBitmap());
            }

            PromoStyle style = ad.getStyle();
            ctaButton.setBackgroundColor(style.getCtaBackgroundColor());
            ctaButton.setTextColor(style.getCtaTextColor());
            ctaButton.setText(ad.getCtaText());
            ctaButton.setOnClickListener(this::onCtaClick);

            // The initial icon follows the banner's muted flag; toggleVolume later flips it from
            // the player's own mute state.
            volumeButton.setImage(videoBanner.isMuted() ? IconUtils.createSoundOffIcon(volumeButton.getContext()) : IconUtils.createSoundOnIcon(volumeButton.getContext()), false);
            volumeButton.setOnClickListener(v -> toggleVolume(videoPlayer, volumeButton, v));

            // Each stage starts a new timer; startTimer cancels the previous one.
            startTimer(videoBanner.getTimeout());

            // The listener hears the video is shown only after player, buttons and timer are set
            // up.
            listener.onVideoShown(ad, videoView);
        }
    }

    private void startTimer(int timeoutInSeconds) {
        // The countdown view's max and the timer length are both whole seconds, so each tick maps
        // directly onto it.
        progressView.setMax(timeoutInSeconds);
        progressView.show();

        // The previous stage's timer is cancelled, so two countdowns never tick into the same
        // view.
        if (timer != null) {
            timer.cancel();
        }
        timer = new ProgressTimer(timeoutInSeconds, 1, this);
        timer.start();
    }

    /**
     * Used as the AdChoices menu listener; it reports the ad closed to the listener.
     */
    private void notifyClosed() {
        listener.onClosed(ad);
    }

    private void showPostView() {
        // Reachable only from the interactive stage; state is set to 2 first, so repeated skips
        // return here.
        if (state != 1) {
            return;
        }

        state = 2;
        // Stops the page's viewability tracker before a new one is made for the post view below.
        if (tracker != null) {
            tracker.stop();
        }

        PostViewBanner videoSection = ad.getPostViewBanner();
        PostView postView = promoView.getPostView();
        ImageView iconView = postView.getIconView();
        TextView titleView = postView.getTitleView();
        Button ctaButton = postView.getCtaButton();

        ImageData icon = videoSection.getIcon();
        if (icon != null) {
            iconView.setImageBitmap(icon.getBitmap());
        }

        PromoStyle style = ad.getStyle();
        titleView.setText(videoSection.getTitle());
        titleView.setMaxLines(5);
        titleView.setTextColor(style.getTitleColor());
        titleView.setGravity(Gravity.CENTER);

        ctaButton.setBackgroundColor(style.getCtaBackgroundColor());
        ctaButton.setTextColor(style.getCtaTextColor());
        String ctaText = videoSection.getCtaText();
        // TextUtils.isEmpty covers null and empty alike, falling back to the ad's own CTA text.
        ctaButton.setText(!TextUtils.isEmpty(ctaText) ? ctaText : ad.getCtaText());
        ctaButton.setOnClickListener(this::onPostClick);

        promoView.switchToPostView();
        startTimer(videoSection.getTimeout());
        // Close stays hidden until the post-view countdown finishes; onCountdownFinished then
        // enables it and isClosable can return true.
        promoView.hideCloseButton();

        tracker = ViewabilityTracker.create(videoSection.getStatHolder(), null);
        tracker.setView(postView);
        tracker.start();
    }

    private void setupAdChoices() {
        final AdChoicesData adChoicesData = ad.getAdChoices();
        // Without AdChoices data the button gets no click listener.
        if (adChoicesData != null) {
            promoView.getAdChoicesButton().setOnClickListener(
                    v -> handleAdChoicesClick(adChoicesData)
            );

            // A menu is built only when options exist; otherwise clicks open the click link
            // directly.
            if (adChoicesData.getOptions() != null) {
                adChoicesDialog = AdChoicesMenu.create(adChoicesData,
                        new AdChoicesMenuFactory());
                adChoicesDialog.setListener(this::notifyClosed);
            }
        }
    }

    private void handleAdChoicesClick(AdChoicesData adChoicesData) {
        // Clicks while the menu is already open are ignored, so it is not shown twice.
        if (adChoicesDialog != null && adChoicesDialog.isShowing()) {
            return;
        }

        if (adChoicesDialog == null) {
            UrlOpener.open(adChoicesData.getClickLink(), promoView.getContext());
        } else {
            adChoicesDialog.show(promoView.getContext());
        }
    }

    private void onPostClick(View view) {
        onClick();
    }

    private void onCtaClick(View view) {
        onClick();
    }

    private void onVideoClick(View view) {
        onClick();
    }

    /**
     * Called by ProgressTimer on each tick with whole seconds; the bar fills by seconds passed
     * while the digit counts down.
     */
    public void updateProgress(int secondsPassed, int secondsLeft) {
        progressView.setProgress(secondsPassed);
        progressView.setDigit(secondsLeft);
        listener.onTimerTick(secondsLeft);
    }

    public void onCountdownFinished() {
        // Video end shows close without telling the listener; page end shows close and calls
        // onCloseShown; post-view end enables close. Before start nothing happens.
        switch (state) {
            case 0:
                promoView.showCloseButton();
                break;
            case 1:
                promoView.showCloseButton();
                listener.onCloseShown();
                break;
            case 2:
                promoView.enableClose();
                break;
        }
    }

    /**
     * Reports playback events to the video stat tracker; loadVideo builds it only after checking
     * videoStats, so stats is never null here.
     */
    public static final class PlayableListener implements Playable.Listener {

        private final VideoProgressView progressView;
        private final VideoStatTracker stats;
        private final VideoPromoListener listener;

        public PlayableListener(VideoProgressView progressView, VideoStatTracker stats, VideoPromoListener listener) {
            this.progressView = progressView;
            this.stats = stats;
            this.listener = listener;
        }

        @Override
        public void onError(String reason) {
            stats.trackError();
        }

        @Override
        public void onComplete() {
            stats.trackComplete();
            // Completion is the only playback event also passed to the promo listener.
            listener.onVideoCompleted();
        }

        @Override
        public void onResumed() {
            stats.trackResume();
        }

        @Override
        public void onStopped() {
            stats.trackStop();
        }

        @Override
        public void onPaused() {
            stats.trackPause();
        }

        @Override
        public void onStarted() {
            stats.trackStart();
        }

        @Override
        public void onVideoReady() {}

        @Override
        public void onBufferingStarted() {}

        @Override
        public void onBufferingFinished() {}

        @Override
        public void onPrepared() {}

        @Override
        public void onPositionChanged(float position, float duration) {}

        /**
         * The current position moves the progress view and, with duration, feeds progress
         * tracking.
         */
        @Override
        public void onTimeChanged(float currentPosition, float duration) {
            progressView.setTimeChanged(currentPosition);
            stats.trackProgress(currentPosition, duration);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {}

        @Override
        public void onVolumeChanged(float volume) {
            // Any volume above zero counts as sound on; exactly zero counts as sound off.
            boolean newSoundState = volume > 0f;
            stats.trackSoundState(newSoundState);
        }

        @Override
        public void onReleased() {}

        @Override
        public void onLoadStarted() {}
    }

    public static class ProgressTimer extends CountDownTimer {

        private final int seconds;
        private final VideoPromoPresenter presenter;

        public ProgressTimer(int seconds, int tickInSeconds, VideoPromoPresenter presenter) {
            // Seconds are widened to long before multiplying, so large timeouts cannot overflow
            // int milliseconds.
            super(seconds * 1000L, tickInSeconds * 1000L);
            this.seconds = seconds;
            this.presenter = presenter;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with a 5 second timer, a tick at 3990 ms left gives
            // secondsLeft 3 and progress 5 - 3 = 2.
            int secondsLeft = (int) (millisUntilFinished / 1000L);
            int inverseProgress = seconds - secondsLeft;

            presenter.updateProgress(inverseProgress, secondsLeft);
        }

        @Override
        public void onFinish() {
            presenter.onCountdownFinished();
        }
    }

    /**
     * Passes web view callbacks to BaseWebViewClient and then to the BrandSafetyUtils and
     * CreativeInfoManager hooks, and turns load errors into presenter.onError.
     */
    public static final class PromoWebViewClient extends BaseWebViewClient {

        private final VideoPromoPresenter presenter;

        public PromoWebViewClient(VideoPromoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base client's decision is computed first and returned unchanged after being
            // reported.
            boolean rc = super.shouldOverrideUrlLoading(view, url);
            BrandSafetyUtils.onShouldOverrideUrlLoading("com.my.target", view, url, rc);
            return rc;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            CreativeInfoManager.onResourceLoaded("com.my.target", view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The base client's response goes through CreativeInfoManager, and its result is what
            // the web view receives.
            return CreativeInfoManager.onWebViewResponseWithHeaders("com.my.target", view, request, super.shouldInterceptRequest(view, request));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload fires for any failed request of the page, and each one reaches
            // presenter.onError.
            presenter.onError();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BrandSafetyUtils.onWebViewPageStarted("com.my.target", view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BrandSafetyUtils.onWebViewPageFinished("com.my.target", view, url);
        }
    }

    /**
     * Flips mute from the player's current state, and the button image then shows the resulting
     * state.
     */
    private static void toggleVolume(VideoPlayer player, ScaledBitmapView volumeButton, View v) {
        if (player.isMuted()) {
            player.unmute();
            volumeButton.setImage(IconUtils.createSoundOnIcon(volumeButton.getContext()), false);
        } else {
            player.mute();
            volumeButton.setImage(IconUtils.createSoundOffIcon(volumeButton.getContext()), false);
        }
    }
}
