/*
 * Tracks one ad page load in a WebView and reports it through four optional callbacks.
 * onPageStarted can post a timeout on the main looper, and onPageCommitVisible or onPageFinished
 * mark success. A timeout or loss of the render process marks failure. The isLoaded and isError
 * flags make success and failure one-shot and mutually exclusive, so onFinishLoading and onError
 * each fire at most once per instance and never both. Failed subresource hosts and codes are
 * collected to enrich the timeout message.
 */
package com.solrivia.mobile.ads

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.util.LinkedHashSet

open class AdWebViewClient(private val timeoutMsec: Long? = null) : WebViewClient() {
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  private var isLoaded = false
  private var isError = false

  /**
   * Insertion-ordered and de-duplicated, capped at MAX_RESOURCE_ERRORS entries. Each entry is
   * host:code, or host:? when no code was given, and requests without a URL host are skipped.
   */
  private val resourceErrorList: LinkedHashSet<String> = LinkedHashSet()

  var onStartLoading: (() -> Unit)? = null
  var onFinishLoading: (() -> Unit)? = null
  var onOpenExternalLink: ((String?) -> Unit)? = null
  var onError: ((String?) -> Unit)? = null

  override fun onReceivedError(
    view: WebView?,
    request: WebResourceRequest?,
    error: WebResourceError?,
  ) {
    super.onReceivedError(view, request, error)
    recordResourceError(request, error?.errorCode)
  }

  override fun onReceivedHttpError(
    view: WebView?,
    request: WebResourceRequest?,
    errorResponse: WebResourceResponse?,
  ) {
    super.onReceivedHttpError(view, request, errorResponse)
    recordResourceError(request, errorResponse?.statusCode)
  }

  private fun recordResourceError(request: WebResourceRequest?, code: Int?) {
    val host = request?.url?.host ?: return
    if (resourceErrorList.size < MAX_RESOURCE_ERRORS) {
      resourceErrorList.add("$host:${code ?: "?"}")
    }
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    if (view == null) {
      Log.e(TAG, "onPageStarted failed, WebView is null")
      return
    }
    try {
      super.onPageStarted(view, url, favicon)
      // A timer is posted for every page start that occurs before load. Each timer rechecks both
      // flags when it runs, so only the first one to find neither flag set acts.
      if (!isLoaded) {
        timeoutMsec?.let { timeout ->
          // If the ad isn't loaded within the timeout, release the webview
          mainHandler.postDelayed({ handleTimeout(view, timeout) }, timeout)
        }
      }
      onStartLoading?.invoke()
    } catch (e: Exception) {
      Log.e(TAG, "onPageStarted failed for url: $url : ${Log.getStackTraceString(e)}")
    }
  }

  override fun onPageCommitVisible(view: WebView?, url: String?) {
    super.onPageCommitVisible(view, url)
    if (view == null) {
      Log.e(TAG, "onPageCommitVisible failed, WebView is null")
      return
    }
    markLoaded()
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    if (isError) {
      // Skip post-processing if already in failed state
      return
    }
    if (view == null) {
      Log.e(TAG, "onPageFinished failed, WebView is null")
      return
    }
    Log.d(TAG, "onPageFinished: $view")
    try {
      markLoaded()
      view.setBackgroundColor(Color.TRANSPARENT)

    } catch (e: Exception) {
      Log.e(TAG, "onPageFinished failed for url: $url : ${Log.getStackTraceString(e)}")
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    Log.d(TAG, "shouldOverrideUrlLoading, url: $url")
    if (view == null) {
      Log.e(TAG, "shouldOverrideUrlLoading failed, WebView is null")
      return false
    }
    try {
      // Every non-null view gets true, including on exceptions, so the WebView itself never
      // navigates. Only a touched AdWebView forwards the URL to onOpenExternalLink.
      val wv = view as? AdWebView ?: return true
      if (wv.isClicked) {
        // Handle ad click events
        handleWebViewClick(url, wv)
      }
    } catch (e: Exception) {
      Log.e(TAG, "shouldOverrideUrlLoading failed for url: $url : ${Log.getStackTraceString(e)}")
    }
    return true
  }

  override fun onRenderProcessGone(
    view: WebView?,
    detail: RenderProcessGoneDetail?,
  ): Boolean {
    try {
      val didCrash = detail?.didCrash()
      if (!isLoaded && !isError) {
        // Set failed state to true in case it goes to other lifecycle methods due to failure.
        isError = true
        onError?.invoke("WebView render process gone (didCrash=$didCrash)")
      }
      (view as? AdWebView)?.release()
    } catch (e: Exception) {
    }
    // Returning true reports the render-process loss as handled, so the app process is not killed,
    // and the view is released in every case.
    return true
  }

  private fun handleWebViewClick(url: String?, webview: AdWebView) {
    onOpenExternalLink?.invoke(url)
  }

  /**
   * Shared by onPageCommitVisible and onPageFinished. Whichever arrives first fires
   * onFinishLoading, and the other does nothing.
   */
  private fun markLoaded() {
    if (!isLoaded && !isError) {
      isLoaded = true
      onFinishLoading?.invoke()
    }
  }

  private fun handleTimeout(view: WebView, timeout: Long) {
    // If loading was marked or a failure recorded before the delay ran out, the timeout does
    // nothing.
    if (isLoaded || isError) return
    // Set before releasing, so the about:blank load started by release cannot reach markLoaded and
    // report success.
    isError = true
    (view as? AdWebView)?.release()
    // For example, a 5000 ms timeout with one recorded error x:404 gives "WebView load timed out
    // in 5000 ms; failed=x:404".
    val detail = if (resourceErrorList.isEmpty()) {
      ""
    } else {
      "; failed=${resourceErrorList.joinToString(",")}"
    }
    onError?.invoke("WebView load timed out in $timeout ms$detail")
  }

  companion object {
    private val TAG: String = AdWebViewClient::class.java.simpleName
    private const val MAX_RESOURCE_ERRORS = 10
  }
}
