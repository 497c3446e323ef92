/*
 * Payment service registered under the SMS_GOOGLE_PLAY code, handing its three purchase lists to
 * PaymentService with the billing_mt_name key. Availability ignores both login arguments and
 * depends only on the distribution flavor and Google billing.
 */
package drug.vokrug.utils.payments.impl

import android.content.Context

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.getDistributionFlavor
import drug.vokrug.DistributionFlavor
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.utils.payments.PaymentService

class SmsGooglePaymentService(context: Context, purchases: List<WalletPurchase>, servicePurchases: List<ServicePurchase>, hiddenPurchases: List<ServicePurchase>)
    : PaymentService("billing_mt_name", purchases, servicePurchases, hiddenPurchases, context) {

    override val name: String = NAME

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean)
            = when {
        // The market flavor is available without consulting Google billing.
        getDistributionFlavor("market") == DistributionFlavor.MARKET -> true
        // A missing use-case object or an isAvailable of false both give false.
        Components.getGoogleBillingServiceUseCases()?.isAvailable() != true -> false
        else -> true
    }.also {
        servicePurchases.toString()
        serviceSubscriptions.size
    }


    companion object {
        val NAME = InAppPurchaseService.SMS_GOOGLE_PLAY.code
    }
}
