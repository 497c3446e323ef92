/*
 * Sends Yandex Kassa purchase details to the server and exposes the server's answers as a stream
 * of purchase states.
 */
package drug.vokrug.billing.data

import drug.vokrug.billing.domain.RequestYandexKassaPurchaseState

import io.reactivex.Flowable

interface IYandexKassaServerDataSource {

    /**
     * Returns nothing. The outcome arrives through getPurchaseAnswer.
     */
    fun sendPurchaseInfo(token: String,
                         paymentMethodType: String,
                         cost: Long,
                         currencyCode: String,
                         serviceCode: String? = null,
                         unique: Long? = null,
                         dvCurrencyId: Long)

    fun getPurchaseAnswer(): Flowable<RequestYandexKassaPurchaseState>
}
