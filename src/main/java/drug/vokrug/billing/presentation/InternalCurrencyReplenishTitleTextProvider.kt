/*
 * Returns the localized replenish title for a currency by looking up one fixed localization key
 * per currency value through L10n.
 */
package drug.vokrug.billing.presentation

import com.lannetia.billing.InternalCurrency
import drug.vokrug.L10n

object InternalCurrencyReplenishTitleTextProvider {

    fun get(internalCurrency: InternalCurrency) = when(internalCurrency) {
        InternalCurrency.COINS -> L10n.localize("replenish_coins")
        InternalCurrency.DIAMONDS -> L10n.localize("replenish_diamonds")
        InternalCurrency.CASINO_CHIPS -> L10n.localize("replenish_casino_chips")
    }
}
