package core.views;

/**
 * Kind 0 detaches a web view's back and insets listeners from the activity, kind 1 attaches them.
 */
public final class WebViewListenerRunnable implements Runnable {
    public final AndroidWebView view;
    public final int kind;

    public WebViewListenerRunnable(AndroidWebView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 attaches, not only 1.
        if (kind == 0) {
            AndroidWebView.detachListeners(view);
        } else {
            AndroidWebView.attachListeners(view);
        }
    }
}
