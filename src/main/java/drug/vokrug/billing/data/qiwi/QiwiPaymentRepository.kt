/*
 * Keeps the current Qiwi purchase state for one user scope and fetches purchase details from the
 * server data source. A behavior processor holds the latest ExternalPurchaseRequest, and callers
 * push results into it through updateQiwiPurchase. requestPurchaseInfo only returns its own stream
 * and does not write to that processor. destroy completes the processor, which ends the shared
 * flow for every subscriber.
 */
package drug.vokrug.billing.data.qiwi

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.data.ExternalPurchaseRequest
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository
import drug.vokrug.dagger.IDestroyable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@UserScope
class QiwiPaymentRepository(
    val serverDataSource: QiwiPaymentServerDataSource,
) : IQiwiPaymentRepository, IDestroyable {

    /**
     * Seeded with NOT_STARTED, so each new subscriber gets a state at once, even before any
     * purchase has begun.
     */
    private val qiwiPurchaseProcessor = BehaviorProcessor.createDefault(ExternalPurchaseRequest(paymentState = PaymentState.NOT_STARTED))

    override fun destroy() {
        // Once completed, the processor ignores any later updateQiwiPurchase calls.
        qiwiPurchaseProcessor.onComplete()
    }

    override val qiwiPurchaseFlow: BehaviorProcessor<ExternalPurchaseRequest>
        get() = qiwiPurchaseProcessor

    override fun requestPurchaseInfo(paymentMethodType: String, cost: Long, currencyCode: String, dvCurrencyId: Long, serviceCode: String?, purchaseUnique: Long?): Flowable<ExternalPurchaseRequest> =
        serverDataSource.requestPurchaseInfo(paymentMethodType, cost, currencyCode, dvCurrencyId, serviceCode, purchaseUnique)
            .toFlowable()
            .startWith(ExternalPurchaseRequest(paymentState = PaymentState.IN_PROGRESS))

    override fun updateQiwiPurchase(response: ExternalPurchaseRequest) {
        qiwiPurchaseProcessor.onNext(response)
    }
}
