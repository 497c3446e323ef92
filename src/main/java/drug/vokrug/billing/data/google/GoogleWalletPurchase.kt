/*
 * Describes a consumable Google wallet purchase that launches the flow by SKU alone and reports to
 * an optional handler.
 */
package drug.vokrug.billing.data.google

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.subscribeWithLogError

class GoogleWalletPurchase(
    private val skuCode: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String,
    vipScore: Long
) : WalletPurchase(skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency, vipScore) {

    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        val iapNavigator = Components.getIAPNavigator()
        // A missing navigator or activity ends silently with no handler callback.
        if (iapNavigator == null || activity == null) {
            return
        }
        // No service code or unique is passed here. A true result calls onSuccess, and false calls
        // onFailed.
        iapNavigator.launchConsumablePurchaseFlow(activity, InAppPurchaseService.GOOGLE, skuCode)
            // completing without a result means the purchase did not go through
            .doOnComplete { handler?.onFailed() }
            .subscribeWithLogError { success ->
                if (success) handler?.onSuccess() else handler?.onFailed()
            }
    }

}
