/*
 * Drives an IWebView. Each onStart installs a chrome client that reports load progress and a view
 * client that intercepts every navigation. It also subscribes the loader visibility, then loads
 * the start URL from the view's arguments. Each intercepted URL is published to the view's
 * current-URL processor and loaded in place unless it equals the stop URL. An SSL error shows the
 * error view, hides the loader and cancels the request. Loader state flows through a
 * BehaviorProcessor that starts at true, so the loader shows until progress is first reported.
 */
package drug.vokrug.common.presentation

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.storeToComposite

import io.reactivex.processors.BehaviorProcessor

class WebViewPresenter : BaseCleanPresenter<IWebView>() {

    private val loadingProcessBehaviorProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    // Loads every url in place except the stop url; the WebView itself never navigates.
    private fun shouldOverrideUrlLoading(url: String?): Boolean {
        val stopUrl = view?.getArguments()?.getString(ARGUMENT_STOP_URL)
        view?.getCurrentUrl()?.onNext(url)
        // A null url is still published but never loaded.
        if (url != stopUrl && url != null) view?.getWebView()?.loadUrl(url)

        return true
    }

    override fun onStart() {
        with(view) {
            this?.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Only progress 0 counts as loading, so a report of 10 hides the loader and a
                    // report of 0 shows it.
                    loadingProcessBehaviorProcessor.onNext(newProgress == 0)
                }
            })

            this?.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                        shouldOverrideUrlLoading(url)

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                        shouldOverrideUrlLoading(request?.url?.toString() ?: "")

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    this@WebViewPresenter.view?.showSSLError()
                    this@WebViewPresenter.view?.setLoadingVisibility(false)
                    handler?.cancel()
                }
            })

            // Observed on the UI thread because setLoadingVisibility changes views; the
            // subscription is held in onStartViewSubscription.
            loadingProcessBehaviorProcessor
                    .observeOn(UIScheduler.uiThread())
                    .subscribe { this@WebViewPresenter.view?.setLoadingVisibility(it) }
                    .storeToComposite(onStartViewSubscription)

            val webView = this@WebViewPresenter.view?.getWebView()

            webView?.apply {
                loadUrl(this@WebViewPresenter.view?.getArguments()?.getString(ARGUMENT_START_URL) ?: "")
            }
        }
    }
}
