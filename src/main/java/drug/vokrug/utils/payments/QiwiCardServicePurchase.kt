/*
 * A service purchase paid by Qiwi card that uses its amount as text for its first ServicePurchase
 * argument and hands payment to a shared QiwiCardPaymentExecutor.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase

class QiwiCardServicePurchase(
    private val executor: QiwiCardPaymentExecutor,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String
) : ServicePurchase(
    dvCurrencyAmount.toString(),
    dvCurrencyAmount,
    dvCurrencyId,
    cost,
    localizedCurrency,
    false
) {

    override fun execute(
        billingUseCases: IBillingUseCases?,
        purchaseUnique: Long?,
        service: PaidService?,
        activity: FragmentActivity?,
        handler: IPaymentRequestHandler?
    ) {
        // The service code and purchaseUnique become cf2 and cf3 only when both are non-null.
        // purchased is recorded after executePayment returns, including when executePayment
        // reported a failure through the handler.
        executor.executePayment(activity, handler, service?.code, purchaseUnique)
        billingUseCases?.purchased(purchaseUnique)
    }
}
