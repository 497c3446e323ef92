/*
 * Holds chats paired with their selection flags, plus whether loading has finished.
 */
package drug.vokrug.sharing.presentation.adapter

import drug.vokrug.messaging.chat.domain.Chat

data class ChatsItem(val chatsList: List<Pair<Chat, Boolean>>, val complete: Boolean) :
    ShareBsListItemBase(ShareBsListItemBase.Type.CHATS_ELEMENT)
