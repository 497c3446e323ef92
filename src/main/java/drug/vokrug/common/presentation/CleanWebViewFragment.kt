/*
 * Hosts a JavaScript-enabled WebView and exposes it to WebViewPresenter through IWebView. The
 * presenter installs its clients, toggles the loader and SSL error views, and loads pages through
 * the view returned by getWebView. All of these calls look views up through requireView, so they
 * work only while the fragment's view exists. setUrl and setStopUrl write the start and stop URLs
 * into the fragment arguments, where the presenter reads them. urlProcessor carries each URL the
 * presenter intercepts.
 */
package drug.vokrug.common.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.uikit.l10n.LocalizedTextView

import io.reactivex.processors.BehaviorProcessor

const val ARGUMENT_START_URL = "ARGUMENT_START_URL"
const val ARGUMENT_STOP_URL = "ARGUMENT_STOP_URL"

open class CleanWebViewFragment : BaseCleanFragment<IWebView, WebViewPresenter>(), IWebView {

    /**
     * BehaviorProcessor replays the latest URL to each new subscriber, and WebViewPresenter pushes
     * every intercepted URL into it.
     */
    private val urlProcessor = BehaviorProcessor.create<String>()

    override fun getCurrentUrl(): BehaviorProcessor<String> {
        return urlProcessor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.activity_web_view, container, false)?.apply {
        // Restores the back/forward state that onSaveInstanceState wrote into the same Bundle.
        savedInstanceState?.let { findViewById<WebView>(R.id.web_view)?.restoreState(savedInstanceState) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with (requireView().findViewById<WebView>(R.id.web_view)) {
        // Without JavaScript, pages that build their content with scripts would not render.
        this?.settings?.javaScriptEnabled = true
    }

    override fun getWebView(): WebView? = requireView().findViewById(R.id.web_view)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<WebView>(R.id.web_view)?.saveState(outState)
    }

    override fun setWebViewClient(client: WebViewClient) = with (requireView().findViewById<WebView>(R.id.web_view)) {
        this.webViewClient = client
    }

    override fun showSSLError() = with(requireView().findViewById<LocalizedTextView>(R.id.ssl_error)) {
        this.visibility = View.VISIBLE
    }

    override fun setLoadingVisibility(visible: Boolean) = with (requireView().findViewById<ProgressBar>(R.id.loader)) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Writes to arguments rather than the view, so it can be called before the view exists.
     */
    override fun setUrl(url: String) = getOrCreateArguments().putString(ARGUMENT_START_URL, url)

    override fun setStopUrl(url: String) = getOrCreateArguments().putString(ARGUMENT_STOP_URL, url)

    /**
     * Creates the Bundle on first use, so setUrl and setStopUrl work on a fragment built without
     * arguments.
     */
    private fun getOrCreateArguments(): Bundle {
        if (arguments == null) arguments = Bundle()
        return arguments!!
    }

    override fun initPresenter(): WebViewPresenter = WebViewPresenter()

    override fun setWebChromeClient(client: WebChromeClient) = with(requireView().findViewById<WebView>(R.id.web_view)) {
        this.webChromeClient = client
    }
}
