package drug.vokrug.messaging.chatlist.data

import drug.vokrug.messaging.ChatPeer

/**
 * A change to the chats shown in one folder: the chats to add and the chats to remove. An event
 * with neither still makes the folder's list emit again.
 */
data class ChatListUpdatesEvent(
    val addedConversationsIds: List<ChatPeer> = emptyList(),
    val conversationsIdsToRemove: List<ChatPeer> = emptyList()
)
