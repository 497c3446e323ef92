/*
 * Wraps a WebView for the Compose host in two ways, chosen by kind: as a full-size child of a new
 * FrameLayout, or as a DisposeResult for the same WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DisposeResult

// Kind 0 builds the AndroidView container around the WebView; any other kind yields the DisposableEffect result.
internal class WebViewFactory(private val webView: WebView, private val kind: Int) : (Any?) -> Any? {
    /**
     * Only kind 0 reads v, and there v must be a Context.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val context = v as Context
            val container = FrameLayout(context)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.visibility = View.VISIBLE
            // addView throws IllegalStateException if the WebView already has a parent, so it must
            // be detached before this runs.
            container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            container
        }
        else -> DisposeResult(webView, 1)
    }
}
