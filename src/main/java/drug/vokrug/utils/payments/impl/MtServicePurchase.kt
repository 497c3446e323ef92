/*
 * A service purchase for MT payments, labelled by its currency amount and priced in localized
 * roubles. injectService must supply an MtPaymentService before execute can send anything. execute
 * passes the service code, purchase unique, handler and amount to that service's sendCommand.
 */
package drug.vokrug.utils.payments.impl

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase

class MtServicePurchase(dvCurrencyAmount: Long, dvCurrencyId: Long, productCost: Double) : ServicePurchase(dvCurrencyAmount.toString(), dvCurrencyAmount, dvCurrencyId, productCost, L10n.localize("billing_currency_rub")) {

    private var mtService: MtPaymentService? = null

    fun injectService(mtService: IPaymentService) {
        // The cast throws ClassCastException for any other IPaymentService implementation.
        this.mtService = mtService as MtPaymentService
    }

    override fun execute(useCases: IBillingUseCases?, purchaseUnique: Long?, service: PaidService?, activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        val serviceCode = service?.code
        // Without a service code or handler nothing is sent or reported. purchased is reported
        // right after sending, without waiting for the handler.
        if (serviceCode != null && handler != null) {
            // The currency amount is narrowed to Int and passed as the product number.
            mtService?.sendCommand(serviceCode, purchaseUnique, handler, dvCurrencyAmount.toInt())
            useCases?.purchased(purchaseUnique)
        }
    }
}
