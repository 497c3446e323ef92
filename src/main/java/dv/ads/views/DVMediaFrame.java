/*
 * Sizes a native ad's media area from the content the SDK places inside this frame, whether image
 * or video. prepareLayout stores a completion listener and starts main-thread polls that retry
 * every 100 ms until a large enough image view or a measurable video view appears. Each successful
 * poll records an aspect ratio, notifies the change listener and fires the completion listener,
 * which runs at most once per preparation. applyLayout then writes a dimension ratio and a height
 * onto this view's constraint in its parent. prepareForReuse cancels the polls and restores the
 * defaults.
 */
package dv.ads.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.applovin.mediation.nativeAds.MaxNativeAd;

import core.listeners.CompleteListener;
import core.utils.CoreAutoCloseable;

import dv.utils.ConstraintApplier;
import dv.utils.DVFrameLayout;
import dv.utils.DVViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DVMediaFrame extends DVFrameLayout {

    private static final int RETRY_DELAY_MS = 100;
    private static final int MIN_MEDIA_IMAGE_SIZE_DP = 40;

    @Nullable private View sdkMediaView;
    @Nullable private CompleteListener completeListener;
    @Nullable private MediaChangeListener changeListener;

    @Nullable private ImageView imageView;
    @Nullable private View videoView;

    private float imageAspectRatio;
    private float videoAspectRatio;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface MediaChangeListener {
        void mediaChanged(boolean isImage);
    }

    public DVMediaFrame(Context context) {
        super(context);
    }

    /**
     * Measures the media view at this frame's width with free height and returns width over
     * height. For example, a width of 600 and a measured height of 338 give about 1.78. A height
     * of zero or less yields 0, which the video poll treats as not ready.
     */
    private float getVideoAspectRatio(@NotNull View mediaView) {
        int width = getWidth();
        mediaView.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
        int height = mediaView.getMeasuredHeight();
        return (height <= 0) ? 0f : (float) width / height;
    }

    // Static bridges used by FrameTask.
    public static void invokeLayoutReady(DVMediaFrame frame) {
        frame.onLayoutReady();
    }

    public static void runScaleVideoToFit(DVMediaFrame frame) {
        frame.runScaleVideoToFit();
    }

    private void runScaleVideoToFit() {
        // Leaves the video untouched until the frame has a size, and also when the two ratios
        // already match within 0.01.
        if (videoView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }

        float frameAspectRatio = (float) getWidth() / getHeight();

        if (Math.abs(frameAspectRatio - videoAspectRatio) < 0.01f) {
            return;
        }

        // Squeezes the axis on which the video overflows. A 2.0 video in a 1.5 frame gets scaleY
        // 0.75, and a 1.0 video in a 1.5 frame gets scaleX of about 0.67. Only one axis changes
        // per call, so a scale set earlier on the other axis stays until prepareForReuse.
        if (videoAspectRatio > frameAspectRatio) {
            videoView.setScaleY(frameAspectRatio / videoAspectRatio);
        } else {
            videoView.setScaleX(videoAspectRatio / frameAspectRatio);
        }
    }

    private void handleImage() {
        // Runs on the main looper and reposts the same runnable every 100 ms until the largest
        // image view inside this frame passes the 40 dp check.
        handler.post(new Runnable() {
            @Override
            public void run() {
                imageView = DVViewUtils.getLargestImageView(DVMediaFrame.this);
                if (DVViewUtils.isValidImage(imageView, MIN_MEDIA_IMAGE_SIZE_DP)) {
                    Drawable d = imageView.getDrawable();
                    // The ratio comes from the drawable's intrinsic size; for example, 1200 by 628
                    // gives about 1.91.
                    imageAspectRatio = (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
                    onLayoutChanged(true);
                    onLayoutReady();
                } else {
                    handler.postDelayed(this, RETRY_DELAY_MS);
                }
            }
        });
    }

    private void handleVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The video view is searched for inside the SDK media view, and it counts as found
                // only once measuring yields a positive ratio.
                videoView = DVViewUtils.findVideoView(sdkMediaView);
                if (videoView != null) {
                    videoAspectRatio = getVideoAspectRatio(sdkMediaView);
                    if (videoAspectRatio > 0f) {
                        onLayoutChanged(false);
                        onLayoutReady();
                        return;
                    }
                }
                handler.postDelayed(this, RETRY_DELAY_MS);
            }
        });
    }

    private synchronized void onLayoutChanged(boolean isImage) {
        if (changeListener != null) changeListener.mediaChanged(isImage);
    }

    private synchronized void onLayoutReady() {
        // The listener is cleared after the call, so the image poll, the video poll and the
        // fallback timer together complete the caller only once.
        if (completeListener != null) {
            completeListener.onComplete(true);
            completeListener = null;
        }
    }

    private void updateConstraintsForAspectRatio(int panelWidth, float aspectRatio) {
        // The target is the widest ratio the panel allows at the factory's maximum height, against
        // which the media ratio is compared.
        float targetAspectRatio = (float) panelWidth / NativeBannerViewFactory.MAX_HEIGHT;

        // A ratio wider than the target uses the plain ratio form. Otherwise the "W," form makes
        // ConstraintLayout derive the width from a height fixed at MAX_HEIGHT. With a target of
        // 3.0, for example, a 4.0 image takes the first form and a 1.5 image the second.
        String dimensionRatio = (aspectRatio > targetAspectRatio) ?
                String.valueOf(aspectRatio) :
                "W," + aspectRatio;

        // 0 lets the constraints and ratio decide the height
        int constraintBehavior = (aspectRatio > targetAspectRatio) ?
                0 :
                NativeBannerViewFactory.MAX_HEIGHT;

        updateMediaConstraints(dimensionRatio, constraintBehavior);
    }

    private void updateMediaConstraints(String dimensionRatio, int constraintBehavior) {
        // Both fields are written through a ConstraintApplier on the parent, which
        // try-with-resources closes afterwards.
        try (ConstraintApplier constraints = new ConstraintApplier(this.getParent())) {
            constraints.getSet().getConstraint(this.getId()).layout.dimensionRatio = dimensionRatio;
            constraints.getSet().getConstraint(this.getId()).layout.mHeight = constraintBehavior;
        }
    }

    private void scaleVideoToFit() {
        if (videoView != null) {
            post(this::runScaleVideoToFit);
        }
    }

    public boolean applyLayout(int panelWidth) {
        // When both ratios exist, the image ratio sizes the frame and the video is scaled into it.
        // A video alone uses its own ratio. With neither ratio the method returns false and leaves
        // the constraints unchanged.
        if (videoAspectRatio > 0f && imageAspectRatio > 0f) {
            updateConstraintsForAspectRatio(panelWidth, imageAspectRatio);
            scaleVideoToFit();
            return true;
        } else if (videoAspectRatio > 0f) {
            updateConstraintsForAspectRatio(panelWidth, videoAspectRatio);
            return true;
        } else {
            if (!(imageAspectRatio > 0f)) {
                return false;
            }
            updateConstraintsForAspectRatio(panelWidth, imageAspectRatio);
            return true;
        }
    }

    public void prepareForReuse() {
        // Cancels every pending poll and fallback on this handler before any state is reset, so no
        // runnable left over from this ad fires during the next one.
        handler.removeCallbacksAndMessages(null);
        completeListener = null;
        changeListener = null;
        sdkMediaView = null;
        imageView = null;
        imageAspectRatio = 0f;
        videoAspectRatio = 0f;
        if (videoView != null) {
            // Scales are reset to 1 before the reference is dropped, so the view does not keep the
            // squeeze from this ad.
            videoView.setScaleX(1f);
            videoView.setScaleY(1f);
            videoView = null;
        }
        // -2 restores wrap-content height
        updateMediaConstraints(null, -2);
        this.removeAllViews();
    }

    public void prepareLayout(MaxNativeAd nativeAd, CompleteListener listener) {
        MaxNativeAd.MaxNativeAdImage mainImage = nativeAd.getMainImage();
        sdkMediaView = nativeAd.getMediaView();
        completeListener = listener;

        // Any ad with a main image or a media view starts the image poll, and a media view also
        // starts the video poll, so both polls may run together.
        if (mainImage != null || sdkMediaView != null) {
            handleImage();
        }
        if (sdkMediaView != null) {
            handleVideo();
        }
        // With no media at all, completion fires immediately. Otherwise the 100 ms fallback
        // completes the caller even if neither poll has succeeded, and later successes then find
        // the listener already cleared.
        if (mainImage == null && sdkMediaView == null) {
            onLayoutReady();
        } else {
            handler.postDelayed(this::onLayoutReady, RETRY_DELAY_MS);
        }
    }

    public void setMediaChangeListener(MediaChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Temporarily shows the image over the video and returns a closer that restores both earlier
     * visibilities. It returns null when no usable image is known.
     */
    public CoreAutoCloseable showPreviewModal() {
        if (imageView == null || imageAspectRatio <= 0f) {
            return null;
        }
        // An image view that no longer passes the size check is dropped and a new poll is started,
        // and the preview is skipped this time.
        if (!DVViewUtils.isValidImage(imageView, MIN_MEDIA_IMAGE_SIZE_DP)) {
            imageView = null;
            imageAspectRatio = 0f;
            handleImage();
            return null;
        }
        int videoVisibility = View.VISIBLE;
        if (videoView != null) {
            videoVisibility = videoView.getVisibility();
            videoView.setVisibility(View.INVISIBLE);
        }
        int imageVisibility = imageView.getVisibility();
        imageView.setVisibility(View.VISIBLE);
        final int previousVideoVisibility = videoVisibility;
        final ImageView previewImage = imageView;
        // The closer reads the videoView field when it runs, not the view hidden here, so after
        // prepareForReuse it skips the video.
        return () -> {
            if (videoView != null) {
                videoView.setVisibility(previousVideoVisibility);
            }
            previewImage.setVisibility(imageVisibility);
        };
    }
}
