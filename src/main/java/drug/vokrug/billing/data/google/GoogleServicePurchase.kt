/*
 * Describes a consumable Google purchase of a paid service. It first marks the purchase unique as
 * purchased, then launches the consumable flow with the SKU, service code and unique. The outcome
 * reaches an optional handler.
 */
package drug.vokrug.billing.data.google

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.dagger.Components
import drug.vokrug.subscribeWithLogError

class GoogleServicePurchase(
    private val skuCode: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String,
    vipScore: Long
) : ServicePurchase(
    skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency, vipScore = vipScore
) {

    override fun execute(billingUseCases: IBillingUseCases?, purchaseUnique: Long?, service: PaidService?, activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // The purchase is marked before any launch checks, so it happens even when the flow below
        // is skipped.
        if (purchaseUnique != null) {
            billingUseCases?.purchased(purchaseUnique)
        }
        val iapNavigator = Components.getIAPNavigator()
        // A missing navigator or activity ends silently, and the handler gets no callback.
        if (iapNavigator == null || activity == null) {
            return
        }
        // A true result calls onSuccess, and false calls onFailed. Every callback is skipped when
        // handler is null.
        iapNavigator.launchConsumablePurchaseFlow(
            activity,
            InAppPurchaseService.GOOGLE,
            skuCode,
            service?.code,
            purchaseUnique
        )
            // completing without a result means the purchase did not go through
            .doOnComplete { handler?.onFailed() }
            .subscribeWithLogError { success ->
                if (success) handler?.onSuccess() else handler?.onFailed()
            }
    }
}
