/*
 * Wraps a chat as a selectable row, unselected by default.
 */
package drug.vokrug.sharing.presentation.adapter

import drug.vokrug.messaging.chat.domain.Chat

data class ChatItem(val chat: Chat, override val selected: Boolean = false) :
    SelectableItem(ShareBsListItemBase.Type.CHAT_ELEMENT)
