/*
 * Base for store service purchases whose cost and currency label come from the current user. The
 * companion helpers run inside the superclass constructor call, which is why they sit in the
 * companion; PlayWalletPurchase reuses them.
 */
package drug.vokrug.utils.payments.impl

import android.text.TextUtils

import drug.vokrug.L10n
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.objects.business.CurrentUserInfo

abstract class PlayServicePurchase(val sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, currentUser: CurrentUserInfo) : ServicePurchase(sku, dvCurrencyAmount, dvCurrencyId, internalGetCost(currentUser, dvCurrencyAmount), internalGetCurrency(currentUser)) {
    companion object {
        internal fun internalGetCost(currentUser: CurrentUserInfo, chargedCoins:Long): Double {
            // Russian users pay 5 per coin, others 0.15, so 20 coins give 100.0 or 3.0.
            return if (currentUser.isRussian()) (chargedCoins * 5).toDouble() else chargedCoins * 0.15
        }

        internal fun internalGetCurrency(currentUser: CurrentUserInfo): String {
            // Uses the same isRussian test as the cost, so the currency label always matches the
            // price.
            return if (currentUser.isRussian()) L10n.localize("billing_currency_rub") else L10n.localize("billing_currency_usd")
        }

        /**
         * True only for a non-empty country; TextUtils.isEmpty treats null as empty too.
         */
        internal fun internalGetForcedPricePossible(currentUser: CurrentUserInfo): Boolean {
            return !TextUtils.isEmpty(currentUser.getCountry())
        }
    }


}
