/*
 * Adapter with two roles. As a supplier, its kind picks a text, caret end or caret start read from
 * an AndroidTextView target. As a permission result, it forwards to the web view's media
 * permission handler.
 */
package core.views;

import core.activity.CorePlayerActivity;
import core.services.media.MediaResultListener;
import core.services.permissions.AndroidPermissions;

import java.util.Map;

public final class ChromePermissionHandler implements CorePlayerActivity.CoreSupplier, AndroidPermissions.IMultiplePermissionsResult {
    public final int kind;
    public final Object target;

    public ChromePermissionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 and 1 read text and caret end; any other kind reads caret start. The target must be
     * an AndroidTextView.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return AndroidTextView.invokeGetText((AndroidTextView) this.target);
            case 1:
                return AndroidTextView.invokeGetCaretSelectionEnd((AndroidTextView) this.target);
            default:
                return AndroidTextView.invokeGetCaretSelectionStart((AndroidTextView) this.target);
        }
    }

    @Override
    public void onComplete(Map granted, boolean allGranted) {
        // The target is used as a MediaResultListener whatever the kind.
        AndroidWebView.ChromeClient.handleMediaPermission((MediaResultListener) target, granted, allGranted);
    }
}
