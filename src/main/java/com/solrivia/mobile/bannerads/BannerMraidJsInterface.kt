/*
 * MRAID JavaScript bridge for banner WebViews: it reports an inline placement and ignores expand
 * requests.
 */
package com.solrivia.mobile.bannerads

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.solrivia.mobile.ads.BaseMraidJsInterface

internal class BannerMraidJsInterface(webView: WebView) : BaseMraidJsInterface(webView) {
    @JavascriptInterface
    override fun getPlacementType(): String = "inline"

    @JavascriptInterface
    override fun expand() {
        // Banner не поддерживает expand
    }
}
