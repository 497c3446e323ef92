package drug.vokrug.utils.payments.impl

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.WalletPurchase

/**
 * Coins bought through the mobile operator (MT). Like MtServicePurchase, the title is the currency
 * amount as a string, priced in the localized rouble label; the payment service is injected after
 * the purchase is built.
 */
class MtWalletPurchase(dvCurrencyAmount: Long, dvCurrencyId: Long, productCost: Double) : WalletPurchase(dvCurrencyAmount.toString(), dvCurrencyAmount, dvCurrencyId, productCost, L10n.localize("billing_currency_rub")) {

    /**
     * Null until injectService is called.
     */
    private var mtService: MtPaymentService? = null

    fun injectService(mtService: IPaymentService) {
        // Throws ClassCastException if given any service other than MtPaymentService.
        this.mtService = mtService as MtPaymentService
    }

    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // A wallet top-up buys no paid service: the purchase's own code goes out with no purchase
        // unique. Without a handler nothing is sent; before injectService nothing happens.
        if (handler != null) {
            // Converting Long to Int keeps only the low 32 bits, so amounts above Int.MAX_VALUE
            // wrap.
            mtService?.sendCommand(code, null, handler, dvCurrencyAmount.toInt())
        }
    }
}
