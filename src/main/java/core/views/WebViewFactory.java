/*
 * Creates the WebView for AndroidWebView's constructor, and as a predicate accepts a clip item
 * when CoreEditText.hasUri reports that it carries a URI.
 */
package core.views;

import android.content.ClipData;
import android.view.View;

import androidx.core.util.Predicate;

public final class WebViewFactory implements Predicate<ClipData.Item>, AndroidView.CreateViewListener {
    @Override
    public View create() {
        return AndroidWebView.createWebView();
    }

    @Override
    public boolean test(ClipData.Item item) {
        return AndroidTextView.CoreEditText.hasUri(item);
    }
}
