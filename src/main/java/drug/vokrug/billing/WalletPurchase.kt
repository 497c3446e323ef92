/*
 * Defines a purchase that passes only pricing fields and the VIP score to IPurchase, so popular
 * and interesting keep IPurchase's defaults.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity

abstract class WalletPurchase(
    code: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String,
    vipScore: Long = 0
) :
    IPurchase(code = code, dvCurrencyAmount = dvCurrencyAmount, dvCurrencyId = dvCurrencyId, cost = cost, localizedCurrency = localizedCurrency, vipScore = vipScore) {
        /**
         * Unlike ServicePurchase.execute, this takes only an activity and a handler, both
         * nullable.
         */
        abstract fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?)
    }
