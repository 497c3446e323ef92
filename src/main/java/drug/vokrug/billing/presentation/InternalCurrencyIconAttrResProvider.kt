/*
 * Maps each internal currency to the theme attribute that holds its icon, so the drawable shown
 * depends on whichever theme resolves that attribute.
 */
package drug.vokrug.billing.presentation

import androidx.annotation.AttrRes
import com.lannetia.billing.InternalCurrency
import drug.vokrug.R

object InternalCurrencyIconAttrResProvider {

    @AttrRes
    fun get(internalCurrency: InternalCurrency) = when(internalCurrency) {
        InternalCurrency.COINS -> R.attr.themeCurrencyCoinsIcon
        InternalCurrency.DIAMONDS -> R.attr.themeCurrencyDiamondsIcon
        InternalCurrency.CASINO_CHIPS -> R.attr.themeCurrencyChipsIcon
    }
}
