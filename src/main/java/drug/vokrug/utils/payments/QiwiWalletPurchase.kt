/*
 * Wallet purchase that pays through Qiwi. It requests purchase information from the Qiwi payment
 * repository for this cost and currency, and hands each result to the repository's update method.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

import io.sellmair.disposer.disposeBy

import io.sellmair.disposer.disposers

import java.util.Currency

class QiwiWalletPurchase(sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, currency: String, private val currencyInfo: Currency, vipScore: Long) : WalletPurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, currency, vipScore) {


    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // Without an activity there is no lifecycle to bind the subscription to, so the request is
        // skipped. A missing repository is skipped the same way.
        if (activity == null) return
        Components.getQiwiPaymentRepository()?.let { repository ->
            val disposable = repository
                    .requestPurchaseInfo(InAppPurchaseService.QIWI.code, cost.toLong(), currencyInfo.currencyCode, dvCurrencyId)
                    .subscribeOnIO()
                    .subscribe(
                            repository::updateQiwiPurchase,
                            { handleThrowable(it) }
                    )
            // Disposed together with the activity's lifecycle
            disposable.disposeBy(activity.lifecycle.disposers.onDestroy)
        }
    }
}
