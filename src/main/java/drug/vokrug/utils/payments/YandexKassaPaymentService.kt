/*
 * YooKassa card payment service that uses the YOOKASSA service code as its name and decides its
 * availability from its billing config.
 */
package drug.vokrug.utils.payments

import android.content.Context

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.utils.payments.cfg.YandexKassaBillingConfig

class YandexKassaPaymentService(
    context: Context,
    purchases: List<WalletPurchase>,
    servicePurchases: List<ServicePurchase>,
    hiddenPurchases: List<ServicePurchase>,
    private val config: YandexKassaBillingConfig
) : PaymentService("card_payment_title", purchases, servicePurchases, hiddenPurchases, context) {

    companion object {
        val NAME = InAppPurchaseService.YOOKASSA.code
    }

    override val name = NAME

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // Available only when enabled and, if checkLoginCount is true, only once loginCount is
        // strictly above delayedLogins. With checkLoginCount false, the login count is ignored.
        return config.enabled && (!checkLoginCount || loginCount > config.delayedLogins)
    }
}
