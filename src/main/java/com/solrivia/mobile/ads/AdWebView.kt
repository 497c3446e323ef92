/*
 * A WebView set up for ad markup, with JavaScript on, no caching, no scroll bars, a wide viewport
 * and media autoplay allowed. Callers load markup with loadHtml, read isClicked to tell whether
 * the user touched the view, and call release to stop and blank the view when done.
 */
package com.solrivia.mobile.ads

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView

internal class AdWebView(context: Context) : WebView(context) {

  init {
    // Ensure webview with JS enabled
    settings.javaScriptEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = false
    settings.pluginState = WebSettings.PluginState.OFF

    // Remove webview scroll bars
    isHorizontalScrollBarEnabled = false
    isVerticalScrollBarEnabled = false

    // Never load from the cache
    settings.cacheMode = WebSettings.LOAD_NO_CACHE

    settings.builtInZoomControls = true
    settings.displayZoomControls = false
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true

    // Allow media playback without a user gesture
    settings.mediaPlaybackRequiresUserGesture = false
  }

  var isClicked: Boolean = false
    private set

  fun loadHtml(baseUrl: String?, html: String?) {
    // Any touch sets isClicked. Returning true only for move events consumes drags so the page is
    // not scrolled, while taps still reach the page.
    setOnTouchListener { _, event ->
      isClicked = true
      event.action == MotionEvent.ACTION_MOVE
    }
    loadDataWithBaseURL(baseUrl, html.orEmpty(), "text/html", "utf-8", null)
  }

  fun release() {
    onPause()
    stopLoading()
    loadUrl("about:blank")
    clearHistory()

    runCatching { removeJavascriptInterface("jsBridge") }
    runCatching { removeJavascriptInterface("solriviaBridge") }
  }
}
