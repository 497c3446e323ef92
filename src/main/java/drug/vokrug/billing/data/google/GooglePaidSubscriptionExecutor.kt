/*
 * Runs a Google subscription purchase through the IAP navigator and reports the outcome to a
 * payment handler.
 */
package drug.vokrug.billing.data.google

import android.app.Activity

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo

import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.dagger.Components
import drug.vokrug.subscribeWithLogError

class GooglePaidSubscriptionExecutor(
    val product: ProductInfo
) : IPaidSubscriptionExecutor {

    override val price: String
        get() = ("${product.price} ${product.currency}")

    override fun execute(activity: Activity, handler: IPaymentRequestHandler) {
        val iapNavigator = Components.getIAPNavigator()
        // With no navigator the flow cannot start, so failure is reported at once.
        if (iapNavigator == null) {
            handler.onFailed()
            return
        }
        // A true result calls onSuccess, and false calls onFailed. If the chain yields null, the
        // elvis branch reports failure.
        iapNavigator.launchSubscriptionPurchaseFlow(
            activity,
            InAppPurchaseService.GOOGLE,
            product.productId
        )
            // completing without a result means the purchase did not go through
            ?.doOnComplete { handler.onFailed() }
            ?.subscribeWithLogError { success ->
                if (success) handler.onSuccess() else handler.onFailed()
            }
            ?: handler.onFailed()
    }
}
