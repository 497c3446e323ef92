/*
 * Tells ListAdapter how to pair old and new chat rows when a list is submitted. It first decides
 * whether two entries are the same row. Only for pairs that match does it then decide whether the
 * row needs redrawing.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem

class ChatDiffUtilCallback : DiffUtil.ItemCallback<ChatItem>() {
    /**
     * Messages match by id. A bookmark stays the same row if the new user set covers the old one:
     * old {1,2} matches new {1,2,3}, but not new {1}. Other pairs match when getViewType(true)
     * agrees.
     */
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        return if (oldItem is MessageChatItem && newItem is MessageChatItem) {
            oldItem.message.id == newItem.message.id
        } else if (oldItem is ReadBookmarkChatItem && newItem is ReadBookmarkChatItem) {
            newItem.userIds.containsAll(oldItem.userIds)
        } else {
            oldItem.getViewType(true) == newItem.getViewType(true)
        }
    }

    /**
     * For bookmarks, only a change of afterMessageId counts as new content, so a bigger user set
     * alone is not redrawn. Other items fall back to equals.
     */
    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        return when {
            oldItem is MessageChatItem && newItem is MessageChatItem -> {
                oldItem.equalsParams(newItem)
            }
            oldItem is ReadBookmarkChatItem && newItem is ReadBookmarkChatItem -> {
                oldItem.afterMessageId == newItem.afterMessageId
            }
            else -> newItem == oldItem
        }
    }
}
