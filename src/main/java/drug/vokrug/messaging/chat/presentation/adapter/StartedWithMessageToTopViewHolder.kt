/*
 * Shows a fixed localized description for a chat that started with a message to top; the item's
 * data is not read.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract.IChatPresenter
import drug.vokrug.messaging.chat.presentation.viewmodel.StartedWithMessageToTopChatItem

class StartedWithMessageToTopViewHolder(
    root: View,
    presenter: IChatPresenter
) : ChatItemHolder<StartedWithMessageToTopChatItem>(root, presenter) {

    override fun onBind(item: StartedWithMessageToTopChatItem) {
        // The view is looked up by id on each bind instead of through a cached binding.
        itemView.findViewById<TextView>(R.id.description).setText(L10n.localize("started_with_message_to_top_description"))
    }
}
