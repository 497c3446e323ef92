/*
 * Routes link clicks inside the replenishment web view. Each URL is classified by the view state.
 * Browser links open in an external app, and a payment-success URL fires the callback. When a page
 * finishes loading, the shared height state is set to a fixed value.
 */
package drug.vokrug.billing.presentation.replenishment.views

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetViewState
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentUrlType
import drug.vokrug.crash.CrashCollector
import drug.vokrug.link.openExternalLink
import java.util.Objects

internal class ReplenishmentWebViewClient(
    private val heightDp: MutableState<Float>,
    private val state: ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetWebViewReplenishmentState,
    private val onPaymentSuccess: () -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false here lets the web view load the URL itself.
        if (url == null || view == null) {
            return false
        }
        // The check is case-sensitive and only logs. The URL is still classified and handled as
        // usual below.
        if (url.contains("bank", false)) {
            CrashCollector.logException(IllegalArgumentException("Found illegal url: $url; source url = ${state.url}"))
        }
        val urlType = state.getUrlType(url)
        Objects.toString(urlType)
        when (urlType) {
            ReplenishmentUrlType.Browser -> openExternalLink(view.context, url)
            ReplenishmentUrlType.PaymentSuccess -> onPaymentSuccess.invoke()
            else -> Unit
        }
        // Only browser links are claimed. Every other URL, including the success one, still loads
        // in the web view.
        return urlType == ReplenishmentUrlType.Browser
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        heightDp.value = 640f
    }
}
