/*
 * Provides the Google Play payment option. The class hands its wallet, service and hidden purchase
 * lists to the PaymentService base. It reports availability from the build flavor or the Google
 * billing use cases, and turns billing product info into subscription executors. This class adds
 * entries to serviceSubscriptions only through setSubscriptions.
 */
package drug.vokrug.utils.payments.impl.google

import android.content.Context

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo

import drug.vokrug.DistributionFlavor
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.google.GooglePaidSubscriptionExecutor
import drug.vokrug.dagger.Components
import drug.vokrug.getDistributionFlavor
import drug.vokrug.utils.payments.PaymentService

class GooglePaymentService(
        context: Context,
        purchases: List<WalletPurchase>,
        servicePurchases: List<ServicePurchase>,
        hiddenPurchases: List<ServicePurchase>
) : PaymentService("billing_google_play_name", purchases, servicePurchases, hiddenPurchases, context) {

    companion object {
        val NAME: String = InAppPurchaseService.GOOGLE.code
    }

    override val name = NAME

    /**
     * Elvis binds tighter than ||, so a null use-cases component counts as unavailable instead of
     * throwing.
     */
    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // The market build is always available; other builds depend on the Google billing service
        val isMarketSupported = (getDistributionFlavor("market") == DistributionFlavor.MARKET) || Components.getGoogleBillingServiceUseCases()?.isAvailable() ?: false
        return isMarketSupported
    }

    @Suppress("UNCHECKED_CAST")
    fun setSubscriptions(subscriptions: Map<String, ProductInfo>) {
        // Each product is wrapped in its own executor and stored under the same key. An empty map
        // changes nothing.
        subscriptions.forEach { (key, value) ->
            serviceSubscriptions[key] = (GooglePaidSubscriptionExecutor(value))
        }
    }
}
