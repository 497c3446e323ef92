/*
 * A wallet purchase for the Qiwi page flow that passes the amount, currency id, cost and currency
 * code to walletPurchase of the Qiwi use cases.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components

class QiwiPageWalletPurchase(
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    currency: String,
    private val currencyCode: String
) : WalletPurchase(
    dvCurrencyAmount.toString(),
    dvCurrencyAmount,
    dvCurrencyId,
    cost,
    currency
) {

    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // If no Qiwi use cases are available, the call is skipped without any error or handler
        // callback.
        Components.getQiwiUseCases()?.walletPurchase(dvCurrencyAmount, dvCurrencyId, cost, currencyCode)
    }
}
