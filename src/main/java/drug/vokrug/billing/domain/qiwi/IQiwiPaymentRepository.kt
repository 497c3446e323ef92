/*
 * Declares the data source for Qiwi purchases: a BehaviorProcessor that replays the latest
 * purchase request to new subscribers, a request for purchase info, and an update call.
 */
package drug.vokrug.billing.domain.qiwi

import drug.vokrug.billing.data.ExternalPurchaseRequest
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

interface IQiwiPaymentRepository {
    val qiwiPurchaseFlow: BehaviorProcessor<ExternalPurchaseRequest>

    fun requestPurchaseInfo(paymentMethodType: String,
                            cost: Long,
                            currencyCode: String,
                            dvCurrencyId: Long,
                            serviceCode: String? = null,
                            purchaseUnique: Long? = null): Flowable<ExternalPurchaseRequest>

    fun updateQiwiPurchase(response: ExternalPurchaseRequest)
}
