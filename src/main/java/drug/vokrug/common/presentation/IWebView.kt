package drug.vokrug.common.presentation

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import drug.vokrug.clean.base.presentation.CleanView

import io.reactivex.processors.BehaviorProcessor

/**
 * View contract for a screen hosting a WebView; both webView and arguments may be null.
 */
interface IWebView : CleanView {

    val webView: WebView?
    val arguments: Bundle?

    fun setStopUrl(url: String)
    val currentUrl: BehaviorProcessor<String>
    fun setUrl(url: String)
    fun setWebViewClient(client: WebViewClient)
    fun setWebChromeClient(client: WebChromeClient)
    fun setLoadingVisibility(visible: Boolean)

    fun showSSLError()
}
