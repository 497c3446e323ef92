/*
 * Maps each internal currency to a fixed icon drawable; because the when is exhaustive, any new
 * currency value needs a branch here.
 */
package drug.vokrug.billing.presentation

import androidx.annotation.DrawableRes
import com.lannetia.billing.InternalCurrency
import drug.vokrug.R

object InternalCurrencyIconResProvider {

    @DrawableRes
    fun get(internalCurrency: InternalCurrency) = when (internalCurrency) {
        InternalCurrency.COINS -> R.drawable.ic_drugle
        InternalCurrency.DIAMONDS -> R.drawable.ic_diamond_small
        InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
    }
}
