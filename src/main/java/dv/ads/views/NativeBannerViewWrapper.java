/*
 * Hosts at most one native banner ad view inside an AndroidView container. TryShowNativeBanner
 * takes a banner from the ads manager, destroys any previous one and forwards the new banner's
 * media changes to the delegate. SetFrame posts the frame change to the UI thread. Once the view
 * moves from off-screen to on-screen, the manager is told the ad was shown. Removal from the
 * window destroys the current banner.
 */
package dv.ads.views;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import core.Platform;
import core.utils.CoreAutoCloseable;
import core.utils.view.IVideoView;
import core.views.AndroidView;
import core.views.FrameRunnable;

import dv.ads.AndroidAdsManager;

public class NativeBannerViewWrapper extends AndroidView implements IVideoView {
    /**
     * Sent with every TakeNativeBanner request alongside the placement.
     */
    private final String placementStat;

    @Nullable
    private AndroidAdsManager adsManager;

    @Nullable
    private Delegate viewDelegate;

    @Nullable
    private NativeBannerView currentAdView;

    private boolean isDarkTheme = false;

    public NativeBannerViewWrapper(String placementStat) {
        super(null);
        this.placementStat = placementStat;
    }

    // Static bridge used by FrameRunnable to apply a frame change.
    public static void applyFrame(NativeBannerViewWrapper wrapper, float x, float y, float w, float h) {
        wrapper.setFrameAndNotifyShown(x, y, w, h);
    }

    // Static bridge used by CallbackAdapter to forward media changes.
    public static void applyMediaChanged(NativeBannerViewWrapper wrapper, boolean isVideo) {
        wrapper.notifyMediaChangedOnUi(isVideo);
    }

    @Override
    public void SetFrame(float x, float y, float w, float h) {
        var runnable = new FrameRunnable(this, x, y, w, h, 2);
        Platform.runOnUI(runnable);
    }

    public interface Delegate {
        void OnMediaChanged(boolean hasVideo);
    }

    /**
     * Returns 0 while no banner is held; otherwise the banner derives its height from the
     * container height.
     */
    public int GetRequestedHeight(int containerHeight) {
        if( this.currentAdView == null ) {
            return 0;
        }

        return currentAdView.getRequestedHeight(containerHeight);
    }

    @Override
    public void OnRemovedFromWindow() {
        // Cleanup needs both a manager and a banner, so nothing is destroyed if
        // TryShowNativeBanner never ran.
        if(this.adsManager != null && this.currentAdView != null) {
            this.adsManager.DestroyNativeBanner(this.currentAdView);
            this.currentAdView = null;
            this.removeAllViews();
        }
        super.OnRemovedFromWindow();
    }

    public void SetDelegate(Delegate delegate) {
        this.viewDelegate = delegate;
    }

    public void SyncTheme(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
        if (currentAdView != null) {
            currentAdView.setDarkTheme(isDarkTheme);
        }
    }

    public boolean TryShowNativeBanner(String placement, boolean isDarkTheme, AndroidAdsManager adsManager) {
        this.adsManager = adsManager;
        this.isDarkTheme = isDarkTheme;
        // A null result keeps any banner that is already shown.
        var newAdView = adsManager.TakeNativeBanner(placement, this.placementStat);

        if (newAdView != null) {
            // The old banner is destroyed and removed before the new one is added, keeping a
            // single child view.
            if (this.currentAdView != null) {
                adsManager.DestroyNativeBanner(this.currentAdView);
                this.removeAllViews();
            }
            this.currentAdView = newAdView;
            this.currentAdView.setDarkTheme(isDarkTheme);

            this.currentAdView.setMediaChangeListener(isVideo -> NativeBannerViewWrapper.applyMediaChanged(this, isVideo));
            this.addView(newAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Display is reported only when a new banner was attached.
            this.ReportViewDidDisplayed();
            return true;
        }

        // Without a new banner, the existing one still picks up the theme, and the result is true
        // only if a banner remains.
        if( this.currentAdView != null ) {
            this.currentAdView.setDarkTheme(isDarkTheme);
        }

        return this.currentAdView != null;
    }

    @Nullable
    @Override
    public CoreAutoCloseable showPreviewModal() {
        if(this.currentAdView != null) {
            return this.currentAdView.showPreviewModal();
        }
        return null;
    }

    private void notifyMediaChangedOnUi(boolean isVideo) {
        var delegate = viewDelegate;
        if(delegate!=null) delegate.OnMediaChanged(isVideo);
    }

    private void setFrameAndNotifyShown(float x, float y, float w, float h) {
        // Capturing visibility before super.SetFrame makes OnAdDidShow fire only on an off-screen
        // to on-screen transition, not on every frame change while visible.
        boolean wasOnScreen = isViewOnScreen();
        super.SetFrame(x, y, w, h);
        if (isViewOnScreen() && !wasOnScreen) {
            if (adsManager != null && currentAdView != null) {
                adsManager.OnAdDidShow(currentAdView.getMaxAd());
            }
        }
    }
}
