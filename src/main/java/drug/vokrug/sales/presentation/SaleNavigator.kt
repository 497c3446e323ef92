/*
 * Sends the user to a sale's target. A non-blank deep link goes to the deep link navigator, and
 * otherwise the wallet opens for the active sale's currency. Both routes carry the source string
 * fixed at construction.
 */
package drug.vokrug.sales.presentation

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InternalCurrency

import drug.vokrug.R
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.utils.payments.BillingUtils

@StabilityInferred(parameters = 0)
class SaleNavigator(private val source: String, private val deepLinkNavigator: IDeepLinkNavigator?) {

    private fun openWallet(activity: FragmentActivity, internalCurrency: InternalCurrency) {
        // Maps the billing currency to the wallet currency. COINS opens the purchased-coins
        // wallet.
        BillingUtils.showWallet(activity, source, when (internalCurrency) {
            InternalCurrency.COINS -> DvCurrency.COIN_PURCHASED
            InternalCurrency.DIAMONDS -> DvCurrency.DIAMOND
            InternalCurrency.CASINO_CHIPS -> DvCurrency.CASINO_CHIPS
        })
    }

    /**
     * When there is no use-case component or no single active sale, the wallet falls back to
     * COINS.
     */
    fun openDeepLink (activity: FragmentActivity, deepLink: String) {
        // A whitespace-only string such as "  " counts as no deep link.
        if (deepLink.isNotBlank()) {
            val intent = Intent()
            intent.data = Uri.parse(deepLink)
            // The source goes into the intent as an extra, under a key read from a string
            // resource.
            intent.putExtra(activity.getString(R.string.source), source)
            // With a null navigator the link is silently dropped, and the completion callback is
            // empty.
            deepLinkNavigator?.handleDeepLink(activity, intent) { }
        } else {
            // Without a deep link the wallet of the active sale's currency is opened
            openWallet(activity, Components.getISalesUseCases()?.getSingleActiveSale()?.internalCurrency ?: InternalCurrency.COINS)
        }
    }
}
