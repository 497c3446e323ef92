/*
 * Binds chat-list items of type ChatListItemBase into a recycler view holder, but its bind leaves
 * the view unchanged.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.uikit.recycler.ViewHolder

internal class Holder(
        itemView: View,
) : ViewHolder<ChatListItemBase>(itemView) {

    override fun bind(item: ChatListItemBase) {}
}
