/*
 * Declares the Yandex Kassa billing contract: send a purchase, observe server answers, and set and
 * observe payment state. serviceCode and unique default to null.
 */
package drug.vokrug.billing.domain

import io.reactivex.Flowable

interface IYandexKassaBillingRepository {
    fun sendYandexPurchase(paymentToken: String, paymentType: String, cost: Long, currencyCode: String,serviceCode: String? = null,unique: Long? = null, dvCurrencyId: Long)
    fun getPurchaseResponse(): Flowable<RequestYandexKassaPurchaseState>
    fun setPurchaseState(state: PaymentState)
    fun getPaymentState(): Flowable<PaymentState>
}
