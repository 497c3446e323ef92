/*
 * Hosts a JavaScript-enabled WebView inside the AndroidView container; WebViewFactory creates it
 * on the UI thread and OnSetupView configures it. Page events go to a Delegate that can veto
 * navigation. File chooser requests are served with a photo picked through the media service after
 * a media permission check. Back presses first hide the keyboard, then walk the page history until
 * the first loaded URL is reached. Window insets and back handling are registered while the view
 * is in the window.
 */
package core.views;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import core.Platform;
import core.activity.IBackHandler;
import core.activity.IWindowInsetsChangeListener;
import core.services.media.MediaResultListener;
import core.services.permissions.AndroidPermissions;
import core.utils.ResourcesHelper;

import java.io.File;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class AndroidWebView extends AndroidView implements IWindowInsetsChangeListener, IBackHandler {
    @Nullable private String initialUrl;
    private WebView webView;
    private Delegate delegate;


    public AndroidWebView() {
        super(new WebViewFactory());
        // Touches that pass the hit test go straight to the WebView without waiting for a
        // decision.
        ignoresTouchDelays = true;
    }

    public static View createWebView(){
        return new WebView(Platform.activity());
    }

    /**
     * Compares only host and path, so a different query or fragment still counts as the initial
     * page. A missing URL, a missing host or path, or a parse failure gives false.
     */
    private boolean isAtInitialUrl() {
        if (initialUrl == null || webView.getUrl() == null) return false;
        try {
            Uri initial = Uri.parse(initialUrl);
            Uri current = Uri.parse(webView.getUrl());
            return initial.getHost() != null && initial.getHost().equals(current.getHost())
                    && initial.getPath() != null && initial.getPath().equals(current.getPath());
        } catch (Exception e) {
            return false;
        }
    }

    void applyLoadUrl(String url) {
        // Remembers the URL so back navigation can stop there.
        initialUrl = url;
        webView.loadUrl(url);
    }

    public interface Delegate {
        boolean OnShouldLoad(String url);
        void OnLoadingDone();
        void OnLoadingStart();
        void OnLoadingError();
    }

    private boolean isImeVisible;

    public static void detachListeners(AndroidWebView webView) {
        Platform.activity().backDispatcher.removeHandler(webView);
        Platform.activity().removeWindowInsetsChangeListener(webView);
        // Reset so a stale keyboard state does not make the next back press try to hide the
        // keyboard.
        webView.isImeVisible = false;
    }

    public static void attachListeners(AndroidWebView webView) {
        Platform.activity().addWindowInsetsChangeListener(webView);
        Platform.activity().backDispatcher.addHandler(webView);
    }

    public void LoadURL(String url) {
        Platform.runOnUI(new ViewRunnable(this, url,2));
    }

    @Override public void OnAddedToWindow() {
        super.OnAddedToWindow();
        Platform.runOnUI(new WebViewListenerRunnable(this,1));
    }

    @Override public void OnRemovedFromWindow() {
        // Listener removal is posted before the base removal, the reverse of the add order, where
        // the base runs first.
        Platform.runOnUI(new WebViewListenerRunnable(this,0));
        super.OnRemovedFromWindow();
    }

    @Override @SuppressLint("SetJavaScriptEnabled")
    public void OnSetupView(View view) {
        super.OnSetupView(view);
        webView = (WebView) view;
        webView.setWebViewClient(new Listener());
        webView.setWebChromeClient(new ChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }

    public void SetDelegate(Delegate value) {
        delegate = value;
    }

    public class Listener extends WebViewClient {
        /**
         * Returning true cancels the load, so a delegate answer of true lets the WebView load the
         * URL. SetDelegate must have been called before the first page event.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return !delegate.OnShouldLoad(request.getUrl().toString());
        }
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            delegate.OnLoadingStart();
        }
        @Override public void onPageFinished(WebView view, String url) {
            delegate.OnLoadingDone();
        }
        @Override public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError err) {
            // Every error is logged, but only main-frame failures reach the delegate, so a failing
            // image or script does not fail the page.
            Log.e("WebView", "Load url [" + req.getUrl().toString() + "] error: " + err.getErrorCode() + " - " + err.getDescription() + " " + ("isMainFrame: " + req.isForMainFrame()));
            if (req.isForMainFrame()) delegate.OnLoadingError();
        }
    }
    public static class ChromeClient extends WebChromeClient {
        /**
         * Always returns true, taking over cb; it later receives one content URI for the picked
         * file, or null on failure or refusal.
         */
        @Override public boolean onShowFileChooser(WebView w, ValueCallback<Uri[]> cb, FileChooserParams p) {
            choosePhoto(new MediaResultListener() {
                @Override public void onPhotoRequestDone(boolean success, @Nullable String path, long duration) {
                    Uri[] uris = (success && path != null) ? new Uri[]{Platform.getUriForFile(new File(path))} : null;
                    cb.onReceiveValue(uris);
                }
                // Only photos are requested here, so the video result is ignored.
                @Override public void onVideoRequestDone(boolean success, @Nullable String filePath, long duration, @Nullable String thumbPath, ResourcesHelper.VideoMetaData metaData) {}
            });
            return true;
        }
        private void choosePhoto(MediaResultListener cb) {
            // With media access already authorized the photo is requested at once; otherwise the
            // request waits on the permission result routed through ChromePermissionHandler.
            if (Platform.permissions().getMediaStatus() == AndroidPermissions.Status.AUTHORIZED)
                Platform.media().RequestChoosePhoto(90, 0, cb);
            else
                Platform.permissions().requestMedia(new ChromePermissionHandler(cb,3));
        }
        /**
         * Unless every permission is granted, the listener reports failure, which hands null to
         * the file chooser callback.
         */
        static void handleMediaPermission(MediaResultListener cb,Map<String, Boolean> res,boolean all) {
            if (all) Platform.media().RequestChoosePhoto(90, 0, cb);
            else cb.onPhotoRequestDone(false, null, 0);
        }
    }
    @Override public boolean handleBackPress() {
        // Hiding a visible keyboard comes first. Next, reaching the initial page clears history
        // and returns false so the press goes on. Only after both does the WebView go back when it
        // can.
        if (isImeVisible) {
            Platform.activity().getInputManager().hideSoftInputFromWindow(webView.getWindowToken(), 0);
            return true;
        }
        if (isAtInitialUrl()) {
            webView.clearHistory();
            return false;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override public void onWindowInsetsChanged(WindowInsets insets, boolean isImeVisible) {
        if (this.isImeVisible != isImeVisible) {
            this.isImeVisible = isImeVisible;
        }
    }
}
