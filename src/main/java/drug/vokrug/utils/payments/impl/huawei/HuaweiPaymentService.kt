/*
 * Provides the Huawei AppGallery payment option. The class forwards wallet and service purchases
 * to PaymentService with an empty hidden-purchase list. It reports availability from the build
 * flavor or the Huawei billing use cases, and wraps product info into Huawei subscription
 * executors, which it adds to serviceSubscriptions only through setSubscriptions.
 */
package drug.vokrug.utils.payments.impl.huawei

import android.content.Context

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo

import drug.vokrug.DistributionFlavor
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.huawei.HuaweiPaidSubscriptionExecutor
import drug.vokrug.dagger.Components
import drug.vokrug.getDistributionFlavor
import drug.vokrug.utils.payments.PaymentService

class HuaweiPaymentService(
        context: Context,
        purchases: List<WalletPurchase>,
        servicePurchases: List<ServicePurchase>
) : PaymentService("huawei_app_gallery", purchases, servicePurchases, emptyList(), context) {
    
    companion object {
        val NAME: String = InAppPurchaseService.HUAWEI.code
    }

    override val name = NAME

    /**
     * When getHuaweiBillingServiceUseCases returns null, the elvis falls back to false, so only
     * the HUAWEI flavor keeps this service available.
     */
    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // The Huawei build is always available; other builds depend on the Huawei billing service
        val isHuaweiSupported = (getDistributionFlavor("market") == DistributionFlavor.HUAWEI) || Components.getHuaweiBillingServiceUseCases()?.isAvailable() ?: false
        return isHuaweiSupported
    }

    @Suppress("UNCHECKED_CAST")
    fun setSubscriptions(subscriptions: Map<String, ProductInfo>) {
        // Entries are written key by key. Keys absent from the incoming map keep whatever they
        // already held.
        subscriptions.forEach { (key, value) ->
            serviceSubscriptions[key] = (HuaweiPaidSubscriptionExecutor(value))
        }
    }
}
