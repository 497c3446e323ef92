/*
 * Returns a localized price text for a currency, using a plural lookup so the wording agrees with
 * the cost; all three currencies share one key.
 */
package drug.vokrug.billing.presentation

import com.lannetia.billing.InternalCurrency
import drug.vokrug.L10n

object InternalCurrencySourcePriceTextProvider {

    fun get(internalCurrency: InternalCurrency, cost: Int) = when(internalCurrency) {
        InternalCurrency.COINS -> L10n.localizePlural("costs_seven_coins", cost)
        InternalCurrency.DIAMONDS -> L10n.localizePlural("costs_seven_coins", cost)
        InternalCurrency.CASINO_CHIPS -> L10n.localizePlural("costs_seven_coins", cost)
    }
}
