package drug.vokrug.billing.domain.qiwi

import drug.vokrug.billing.data.ExternalPurchaseRequest
import vm.b
import yl.h

interface IQiwiPaymentRepository {
    fun getQiwiPurchaseFlow(): b<ExternalPurchaseRequest?>

    /**
     * Both trailing parameters default to null, so callers may pass only method, cost and the two
     * currency values.
     */
    fun requestPurchaseInfo(paymentMethodType: String,
                            cost: Long,
                            currencyCode: String,
                            dvCurrencyId: Long,
                            serviceCode: String? = null,
                            purchaseUnique: Long? = null): h<QiwiInvoice>

    fun updateQiwiPurchase(response: ExternalPurchaseRequest)
}
