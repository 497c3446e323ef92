/*
 * Sends a Qiwi purchase-info request, request id 295, through the generic server data source. It
 * maps the first three response elements into a SUCCESS ExternalPurchaseRequest. Any failure
 * becomes an ERROR-state item instead of an error signal, so downstream streams never terminate
 * with an error here.
 */
package drug.vokrug.billing.data.qiwi

import com.ralvilin.util.CollectionWrapper
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.data.ExternalPurchaseRequest
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

@UserScope
class QiwiPaymentServerDataSource(val serverDataSource: IServerDataSource) {

    fun requestPurchaseInfo(paymentMethodType: String, cost: Long, currencyCode: String, dvCurrencyId: Long, serviceCode: String?, purchaseUnique: Long?): Maybe<ExternalPurchaseRequest> {
        // Service details are sent only when both the code and the unique id are known
        val extraProps = if (serviceCode != null && purchaseUnique != null) {
            // The code and the unique id travel together as one wrapped element inside a
            // one-element array.
            arrayOf(CollectionWrapper().apply {
                add(serviceCode)
                add(purchaseUnique)
            })
        } else {
            // Without both values, an empty array is sent in the same position.
            emptyArray()
        }
        // The argument order is positional and must stay as shown: two nulls, method type,
        // currency code, cost, extras, currency id.
        return serverDataSource.request(295, arrayOf(null, null, paymentMethodType, currencyCode, cost, extraProps, dvCurrencyId))
                .map {
                    // A response element of the wrong type throws ClassCastException inside map.
                    // onErrorReturn then turns it into ERROR.
                    ExternalPurchaseRequest(
                        it.get(0) as Long,
                        it.get(1) as Long,
                        it.get(2) as String,
                        PaymentState.SUCCESS)
                }
                .onErrorReturn { ExternalPurchaseRequest(paymentState = PaymentState.ERROR) }
    }
}
