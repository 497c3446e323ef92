/*
 * Describes one exchange offer and keeps the tap handler private, so callers can reach it only
 * through click. click passes the source amount and both currencies; for example, 100 WITHDRAWAL
 * for DIAMOND calls onClick(100, WITHDRAWAL, DIAMOND).
 */
package drug.vokrug.activity.exchange.presentation

import androidx.annotation.DrawableRes
import drug.vokrug.currency.DvCurrency
import drug.vokrug.imageloader.domain.ImageReference

data class ExchangeOptionViewModel(
        val dvCurrencySource: DvCurrency,
        val dvCurrencyDestination: DvCurrency,
        val amountSource: Long,
        val amountDestination: Long,
        @DrawableRes val dvCurrencySourceResId: Int,
        @DrawableRes val dvCurrencyDestinationResId: Int,
        val dvCurrencySourceImageRef: ImageReference?,
        val dvCurrencyDestinationImageRef: ImageReference?,
        private val onClick: (Long, DvCurrency, DvCurrency) -> Unit) {

    fun click() = onClick(amountSource, dvCurrencySource, dvCurrencyDestination)
}
