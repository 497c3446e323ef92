/*
 * Qiwi payment service that uses the Qiwi service code as its name and decides its availability
 * from its billing config.
 */
package drug.vokrug.utils.payments

import android.content.Context

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.utils.payments.cfg.QiwiBillingConfig

class QiwiPaymentService(context: Context,
                         purchases: List<WalletPurchase>,
                         servicePurchases: List<ServicePurchase>,
                         hiddenPurchases: List<ServicePurchase>,
                         private val config: QiwiBillingConfig
) : PaymentService("billing_qiwi_name", purchases, servicePurchases, hiddenPurchases, context) {

    companion object {
        val NAME = InAppPurchaseService.QIWI.code
    }

    override val name = NAME

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // The config must be enabled. When checkLoginCount is set, loginCount must also be
        // strictly above delayedLogins: with delayedLogins 3, a count of 3 fails and 4 passes.
        return config.enabled && (!checkLoginCount || loginCount > config.delayedLogins)
    }
}
