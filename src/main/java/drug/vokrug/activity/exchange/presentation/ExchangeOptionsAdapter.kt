/*
 * Shows a list of exchange options in a RecyclerView, inflating the same row layout for every
 * holder and binding each position's item.
 */
package drug.vokrug.activity.exchange.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.R

class ExchangeOptionsAdapter : ListAdapter<ExchangeOptionViewModel, ExchangeOptionViewHolder>(
        object : DiffUtil.ItemCallback<ExchangeOptionViewModel>() {

            /**
             * Returning false from both checks makes DiffUtil treat every new item as unrelated to
             * every old one, so each submitted list removes and rebinds all rows.
             */
            override fun areItemsTheSame(oldItem: ExchangeOptionViewModel, newItem: ExchangeOptionViewModel): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: ExchangeOptionViewModel, newItem: ExchangeOptionViewModel): Boolean {
                return false
            }

        }
) {

    override fun onBindViewHolder(viewHolder: ExchangeOptionViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeOptionViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exchange_currency, parent, false)
        return ExchangeOptionViewHolder(view)
    }
}
