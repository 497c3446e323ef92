/*
 * Buys a paid service as a consumable Huawei product through the IAP navigator and reports the
 * outcome to an optional handler. It first tells the billing use cases about the purchase unique,
 * then launches the flow with the sku, service code and unique. A true result calls onSuccess,
 * while false, an empty result or an error calls onFailed.
 */
package drug.vokrug.billing.data.huawei

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class HuaweiServicePurchase(
        private val skuCode: String,
        dvCurrencyAmount: Long,
        dvCurrencyId: Long,
        cost: Double,
        localizedCurrency: String
): ServicePurchase(skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {

    override fun execute(
            billingUseCases: IBillingUseCases?,
            purchaseUnique: Long?,
            service: PaidService?,
            activity: FragmentActivity?,
            handler: IPaymentRequestHandler?
    ) {
        // purchased runs before the store flow starts, even when no flow is launched because the
        // navigator or activity is missing.
        purchaseUnique?.let {
            billingUseCases?.purchased(it)
        }

        // A missing navigator or activity returns silently, so the handler gets no callback.
        val iapNavigator = Components.getIAPNavigator() ?: return
        
        if (activity == null) return

        val result = iapNavigator.launchConsumablePurchaseFlow(activity, InAppPurchaseService.HUAWEI, skuCode, service?.code, purchaseUnique)
        // An empty result counts as failure. An error goes to handleThrowable and reports failure.
        result.doOnComplete { handler?.onFailed() }
                .doOnError { handleThrowable(it) }
                .subscribe({ success ->
                    if (success) {
                        handler?.onSuccess()
                    } else {
                        handler?.onFailed()
                    }
                }, { handler?.onFailed() })
    }
}
