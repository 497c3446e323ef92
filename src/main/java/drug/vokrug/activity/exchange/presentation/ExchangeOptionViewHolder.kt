/*
 * Fills one exchange row from an ExchangeOptionViewModel. It shows a pluralised label for the
 * amount received, the cost, icons for both currencies, and a cost button that forwards taps to
 * the item.
 */
package drug.vokrug.activity.exchange.presentation

import android.view.View
import drug.vokrug.L10n
import drug.vokrug.currency.DvCurrency
import drug.vokrug.databinding.ItemExchangeCurrencyBinding
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ExchangeOptionViewHolder(view: View) : ViewHolder<ExchangeOptionViewModel>(view) {

    private val binding = ItemExchangeCurrencyBinding.bind(view)

    override fun bind(item: ExchangeOptionViewModel?) {
        item?.run {
            // WITHDRAWAL and DIAMOND destinations use the diamonds plural key, and the two coin
            // currencies use the coins key. Any other currency gets an empty key.
            val textId = when (dvCurrencyDestination) {
                DvCurrency.WITHDRAWAL, DvCurrency.DIAMOND -> "billing_charged_diamonds"
                DvCurrency.COIN_PURCHASED, DvCurrency.COIN_BONUS -> "billing_charged_coins"
                else -> null
            } ?: ""

            // A server image reference, when present, takes precedence over the bundled drawable.
            if (dvCurrencyDestinationImageRef != null) {
                binding.icon.showServerImage(dvCurrencyDestinationImageRef, ShapeProvider.ORIGINAL)
            } else {
                binding.icon.setImageResource(dvCurrencyDestinationResId)
            }
            binding.text.text = L10n.localizePlural(textId, amountDestination.toInt())
            binding.costBtnText.text = amountSource.toString()
            if (dvCurrencySourceImageRef != null) {
                binding.costBtnIcon.showServerImage(dvCurrencySourceImageRef, ShapeProvider.ORIGINAL)
            } else {
                binding.costBtnIcon.setImageResource(dvCurrencySourceResId)
            }
            binding.text.text = L10n.localizePlural(textId, amountDestination.toInt())
            // The listener is replaced on every bind, so a recycled holder always calls the item
            // it currently shows.
            binding.costBtn.setOnClickListener {
                click()
            }
        }
    }
}
