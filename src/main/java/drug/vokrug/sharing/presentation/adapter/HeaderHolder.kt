/*
 * Shows a header row by writing the HeaderItem title into its text view, and payload updates redo
 * the full bind.
 */
package drug.vokrug.sharing.presentation.adapter

import android.view.View
import drug.vokrug.databinding.BsSharingHeaderBinding

class HeaderHolder(view: View) : Holder(view) {
    private val binding = BsSharingHeaderBinding.bind(view)

    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        // A null item leaves the previous text in place.
        if (item != null) {
            val i = item as HeaderItem
            binding.text.text = i.title
        }
    }

    override fun bind(item: ShareBsListItemBase?, payloads: List<Any>) {
        bind(item)
    }
}
