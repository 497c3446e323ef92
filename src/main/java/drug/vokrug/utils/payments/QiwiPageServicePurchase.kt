/*
 * A service purchase for the Qiwi page flow. Instead of opening a page itself, it hands the
 * payment details to the Qiwi use cases obtained from Components.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.dagger.Components

class QiwiPageServicePurchase(
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String,
    private val currencyCode: String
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
        // The purchase is recorded first; if getQiwiUseCases returns null, nothing is sent to
        // servicePayment, but the purchased call has already happened.
        billingUseCases?.purchased(purchaseUnique)
        Components.getQiwiUseCases()?.servicePayment(
            dvCurrencyAmount,
            dvCurrencyId,
            cost,
            currencyCode,
            service?.code,
            purchaseUnique
        )
    }
}
