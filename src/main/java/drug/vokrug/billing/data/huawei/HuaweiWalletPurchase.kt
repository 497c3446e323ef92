/*
 * Buys the sku as a consumable Huawei product through the IAP navigator, without the service code
 * or purchase unique. A true result calls onSuccess, and false, an empty result or an error calls
 * onFailed.
 */
package drug.vokrug.billing.data.huawei

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class HuaweiWalletPurchase(
        private val skuCode: String,
        dvCurrencyAmount: Long,
        dvCurrencyId: Long,
        cost: Double,
        localizedCurrency: String
) : WalletPurchase(skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {
    override fun execute(
            activity: FragmentActivity?,
            handler: IPaymentRequestHandler?
    ) {
        // Without a navigator or activity the method returns without telling the handler, so the
        // caller gets no callback.
        val iapNavigator = Components.getIAPNavigator() ?: return

        if (activity == null) return

        val result = iapNavigator.launchConsumablePurchaseFlow(activity, InAppPurchaseService.HUAWEI, skuCode)
        // An empty result reports failure. An error goes to handleThrowable and reports failure.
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
