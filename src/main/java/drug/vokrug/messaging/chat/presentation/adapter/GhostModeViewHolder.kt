/*
 * Shows a ghost mode row whose text comes from the presenter's getGhostInfo for the bound item,
 * looking up the text view again on every bind.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem

class GhostModeViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<GhostModeItem>(root, presenter) {
    override fun onBind(item: GhostModeItem) {
        itemView.findViewById<TextView>(R.id.text).text = presenter.getGhostInfo(item)
    }
}
