/*
 * MRAID JavaScript bridge for interstitial web views: it reports the placement type as
 * interstitial, and expand does nothing.
 */
package com.solrivia.mobile.interstitialads

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solrivia.mobile.ads.BaseMraidJsInterface

internal class InterstitialMraidJsInterface(webView: WebView) : BaseMraidJsInterface(webView) {

    @JavascriptInterface
    override fun getPlacementType(): String = "interstitial"

    @JavascriptInterface
    override fun expand() {
        // no-op
    }
}
