/*
 * Registers the store payment service under the name "google" on top of IABPaymentService and
 * keeps the market id used for verification. Availability is decided by the billing config entry
 * stored under that name.
 */
package drug.vokrug.utils.payments.impl.play

import android.content.Context

import drug.vokrug.utils.payments.PaymentService
import drug.vokrug.utils.payments.cfg.AbsBillingConfig
import drug.vokrug.utils.payments.cfg.BillingConfig

import org.onepf.oms.OpenIabHelper

class Play3PaymentService(
    helper: OpenIabHelper,
    purchases: Map<String, IABPurchaseHolder>,
    subscriptions: Map<String, String>,
    allSku: Set<String>,
    private val marketVerificationId: String,
    ctx: Context
) : IABPaymentService(helper, purchases, allSku, subscriptions, ctx) {

    companion object {
        const val NAME = "google"
    }

    override val name: String
        get() = NAME

    override fun getMarketVerificationId(): String {
        return marketVerificationId
    }

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // loginCount and checkLoginCount are not used. With no "google" entry in the config the
        // service is unavailable; otherwise checkEnabled decides.
        val play = BillingConfig().marketBillingConfig.list[NAME]
        return if (play != null) PaymentService.checkEnabled(play as AbsBillingConfig, context) else false
    }
}
