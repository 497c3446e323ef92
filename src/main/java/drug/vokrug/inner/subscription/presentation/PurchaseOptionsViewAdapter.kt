/*
 * Lists purchase options with single selection: each row shows an option's duration and cost, and
 * a tap marks the row and hands its PurchaseOption to selectAction. The selected index is adapter
 * state that every holder reads during bind. A tap updates it and rebinds the old and new rows so
 * both redraw.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.debug.EqualsDiffUtilItemCallback
import drug.vokrug.uikit.recycler.ViewHolder

class PurchaseOptionsViewAdapter(
        private val context: Context?,
        private val selectAction: (PurchaseOption) -> Unit
) : ListAdapter<PurchaseOption, PurchaseOptionsViewAdapter.PurchaseViewHolder>(EqualsDiffUtilItemCallback()) {

    /**
     * Index of the marked row, or null when none is marked. It is kept as an index, so it is not
     * tied to a particular item.
     */
    var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        if (position in 0 until itemCount) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        return PurchaseViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_purchase_option, parent, false))
    }

    inner class PurchaseViewHolder(itemView: View) : ViewHolder<PurchaseOption>(itemView) {

        private val purchaseOptionView: PurchaseOptionView = itemView.findViewById(R.id.purchase_option)

        override fun bind(item: PurchaseOption) {
            purchaseOptionView.duration = item.durationText
            purchaseOptionView.cost = item.costText
            purchaseOptionView.isSelected = selectedPosition?.let { it == adapterPosition } ?: false
            purchaseOptionView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    if (adapterPosition != selectedPosition) {
                        // Example: with row 1 selected, tapping row 3 stores 3 and rebinds rows 1
                        // and 3. Tapping the same row again skips this but still calls
                        // selectAction.
                        val prevSelected = selectedPosition
                        selectedPosition = adapterPosition
                        prevSelected?.let { notifyItemChanged(it) }
                        notifyItemChanged(adapterPosition)
                    }
                    selectAction(item)
                }
            }
        }
    }
}
