/*
 * Contract for a screen that hosts a WebView: a presenter can fetch the view and its arguments,
 * push URLs and clients into it, toggle the loading indicator and show an SSL error.
 */
package drug.vokrug.common.presentation

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import drug.vokrug.clean.base.presentation.CleanView

import io.reactivex.processors.BehaviorProcessor

interface IWebView : CleanView {

    fun getWebView(): WebView?
    fun getArguments(): Bundle?

    fun setStopUrl(url: String)
    fun getCurrentUrl(): BehaviorProcessor<String>
    fun setUrl(url: String)
    fun setWebViewClient(client: WebViewClient)
    fun setWebChromeClient(client: WebChromeClient)
    fun setLoadingVisibility(visible: Boolean)

    fun showSSLError()
}
