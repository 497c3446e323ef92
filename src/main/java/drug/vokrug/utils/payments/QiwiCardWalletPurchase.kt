/*
 * A wallet purchase paid by Qiwi card, whose first WalletPurchase argument is the amount as text.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase

class QiwiCardWalletPurchase(
    private val executor: QiwiCardPaymentExecutor,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    currency: String
) : WalletPurchase(
    dvCurrencyAmount.toString(),
    dvCurrencyAmount,
    dvCurrencyId,
    cost,
    currency
) {
    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // Passes no service code or timestamp, so this call itself adds no cf2 or cf3.
        executor.executePayment(activity, handler)
    }
}
