package drug.vokrug.billing.data.huawei

import android.app.Activity
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import io.reactivex.Maybe

class HuaweiPaidSubscriptionExecutor(val product: ProductInfo) : IPaidSubscriptionExecutor {

    override fun execute(activity: Activity, handler: IPaymentRequestHandler) {
        val result: Maybe<Boolean>? = Components.getIAPNavigator()?.launchSubscriptionPurchaseFlow(activity, InAppPurchaseService.HUAWEI, product.productId)
        // An empty Maybe counts as failure, and so does a missing navigator through the elvis
        // branch. Errors go to handleThrowable and also count as failure.
        result?.doOnComplete { handler.onFailed() }
                ?.doOnError { handleThrowable(it) }
                ?.subscribe({
                    if (it) {
                        handler.onSuccess()
                    } else {
                        handler.onFailed()
                    }

                }, { handler.onFailed() })
                ?: handler.onFailed()
    }

    /**
     * For example, price 99 and currency RUB give "99 RUB".
     */
    override val price: String
        get() = "${product.price} ${product.currency}"
}
