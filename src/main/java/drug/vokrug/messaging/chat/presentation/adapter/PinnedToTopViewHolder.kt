/*
 * Shows a fixed localized "pinned_to_top" status label. onBind ignores the item's contents and
 * looks up the text view again on every bind.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.PinnedToTopChatItem

class PinnedToTopViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<PinnedToTopChatItem>(root, presenter) {
    override fun onBind(item: PinnedToTopChatItem) {
        itemView.findViewById<TextView>(R.id.mtt_status_text).text = L10n.localize("pinned_to_top")
    }
}
