/*
 * Service purchase that pays through Qiwi. It asks the Qiwi payment repository for purchase
 * information on an IO subscription. When the reported state is SUCCESS, it marks the purchase
 * done through the billing use cases, and it stores every result back in the repository. The
 * subscription lives no longer than the activity.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

import io.sellmair.disposer.disposeBy

import io.sellmair.disposer.disposers

import java.util.Currency

class QiwiServicePurchase(sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, localizedCurrency: String, private val currencyInfo: Currency, vipScore: Long) : ServicePurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency, vipScore = vipScore) {

    override fun execute(billingUseCases: IBillingUseCases?, purchaseUnique: Long?, service: PaidService?, activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        val qiwiPaymentRepository = Components.getQiwiPaymentRepository()
        // If the activity, use cases, unique id or repository is null, nothing is requested and no
        // error is reported.
        if (activity != null && billingUseCases != null && purchaseUnique != null && qiwiPaymentRepository != null) {
            // cost.toLong() drops the fraction, so a cost of 99.9 is requested as 99.
            val disposable = qiwiPaymentRepository.requestPurchaseInfo(InAppPurchaseService.QIWI.code, cost.toLong(), currencyInfo.currencyCode, dvCurrencyId, service?.code, purchaseUnique)
                    .subscribeOnIO()
                    .subscribe(
                            {
                                if (it.paymentState === PaymentState.SUCCESS) {
                                    billingUseCases.purchased(purchaseUnique)
                                }
                                // This runs for every state, not only SUCCESS, so results that are
                                // not a success are stored as well.
                                qiwiPaymentRepository.updateQiwiPurchase(it)
                            },
                            { handleThrowable(it) }
                    )
            // Disposed together with the activity's lifecycle
            disposable.disposeBy(activity.lifecycle.disposers.onDestroy)
        }
    }
}
