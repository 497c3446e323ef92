/*
 * Offers Qiwi card payments as a PaymentService titled with card_payment_title. Whether it is
 * available depends on the login count, on having wallet purchases, and on an enabled check.
 */
package drug.vokrug.utils.payments

import android.content.Context

import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.QiwiCardBillingConfig

class QiwiCardPaymentService(
    context: Context,
    purchases: List<WalletPurchase>,
    servicePurchases: List<ServicePurchase>,
    config: QiwiCardBillingConfig?
) : PaymentService("card_payment_title", purchases, servicePurchases, context) {

    /**
     * With no config the delay is 0, so any non-negative login count passes.
     */
    private val loginDelay = config?.delayedLogins ?: 0

    override val name: String = NAME

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // For example, with delayedLogins 3 and checkLoginCount true, a login count of 2 gives
        // false and 3 passes. The enabled check reads a newly built BillingConfig, not the config
        // passed to the constructor.
        return (!checkLoginCount || loginCount >= loginDelay)
                && walletPurchases.isNotEmpty()
                && checkEnabled(BillingConfig().qiwiCardBillingConfig, context)
    }


    companion object {
        const val NAME = "qiwicard"
    }
}
