/*
 * Forwards Yandex Kassa purchases to the server data source and returns its answer stream
 * unchanged. It also holds a separate payment state that callers set and observe. Sending a
 * purchase never changes that state.
 */
package drug.vokrug.billing.data

import drug.vokrug.billing.domain.IYandexKassaBillingRepository
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.RequestYandexKassaPurchaseState

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

internal class YandexKassaBillingRepository @Inject constructor(
    private val yandexKassaServerDataSource: IYandexKassaServerDataSource
) : IYandexKassaBillingRepository {

    /**
     * Starts at NOT_STARTED and replays the latest state to each new subscriber of
     * getPaymentState.
     */
    private val purchaseState = BehaviorProcessor.createDefault(PaymentState.NOT_STARTED)

    override fun sendYandexPurchase(paymentToken: String,
                                    paymentType: String,
                                    cost: Long,
                                    currencyCode: String,
                                    serviceCode: String?,
                                    unique: Long?,
                                    dvCurrencyId: Long) {
        yandexKassaServerDataSource.sendPurchaseInfo(paymentToken,paymentType,cost,currencyCode,serviceCode,unique, dvCurrencyId)
    }

    override fun setPurchaseState(state: PaymentState) {
        purchaseState.onNext(state)
    }

    /**
     * The data source's stream is passed through as is, so answers emitted before a caller
     * subscribes are not seen.
     */
    override fun getPurchaseResponse(): Flowable<RequestYandexKassaPurchaseState> =
        yandexKassaServerDataSource.getPurchaseAnswer()

    override fun getPaymentState(): Flowable<PaymentState> = purchaseState
}
