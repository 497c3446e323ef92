/*
 * Models the replenishment bottom sheet as a sealed set of screen states: loading, tier selection
 * and an in-sheet web payment page. Each state passes its draggable flag to the base class, and
 * only the web page state turns dragging off. The web page state also sorts every URL the page
 * navigates to by its host.
 */
package drug.vokrug.billing.presentation.replenishment.model

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.AnimationSpec

sealed class ReplenishmentBottomSheetViewState(val draggable: Boolean) {
    object ReplenishmentBottomSheetLoadingState :
        ReplenishmentBottomSheetViewState(true)

    data class ReplenishmentBottomSheetTierSelectionState(
        val bsTitle: String,
        val balanceText: String,
        @DrawableRes val currencyImageRes: Int,
        val tintCurrencyImage: Boolean,
        val sourceViewState: ReplenishmentSourceViewState,
        val tiers: List<TierViewState>,
        val scrollSpec: AnimationSpec<Float>,
        val buttonText: String,
        val paymentServicesViewState: ReplenishmentPaymentTypesViewState,
        val preselectedTierCode: String? = null
    ) : ReplenishmentBottomSheetViewState(draggable = true)

    data class ReplenishmentBottomSheetWebViewReplenishmentState(
        val url: String,
        private val successPayHosts: List<String>,
        private val availableHosts: List<String>,
        private val browserHosts: List<String>,
        private val checkHost: Boolean
    ) : ReplenishmentBottomSheetViewState(draggable = false) {

        /**
         * Order sets precedence: success hosts win even when checkHost is false, browser hosts are
         * checked before available ones, and with checkHost true any unlisted host falls through
         * to Browser.
         */
        fun getUrlType(nextUrl: String): ReplenishmentUrlType {
            val nextHost = Uri.parse(nextUrl).host?.lowercase()

            successPayHosts.forEach { successUrl ->
                if (hostMatches(nextHost, successUrl)) return ReplenishmentUrlType.PaymentSuccess
            }

            if (!checkHost) return ReplenishmentUrlType.Default

            browserHosts.forEach { browserUrl ->
                if (hostMatches(nextHost, browserUrl)) return ReplenishmentUrlType.Browser
            }

            availableHosts.forEach { availableUrl ->
                if (hostMatches(nextHost, availableUrl)) return ReplenishmentUrlType.Default
            }

            return ReplenishmentUrlType.Browser
        }

        private fun hostMatches(host: String?, expectedHost: String): Boolean {
            if (host.isNullOrEmpty()) return false
            val expected = expectedHost.lowercase()
            // Exact or subdomain match: for expected "example.com", "pay.example.com" matches but
            // "badexample.com" does not, because of the required dot; a null or empty host never
            // matches.
            return host == expected || host.endsWith(".$expected")
        }
    }

}
