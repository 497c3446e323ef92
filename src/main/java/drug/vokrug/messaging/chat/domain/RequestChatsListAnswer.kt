/*
 * Result of a chats-list request for one folder, pairing each chat with an optional message.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.RequestResult

data class RequestChatsListAnswer(
    val result: RequestResult,
    val chatFolderId: ChatFolderId,
    val chatsWithMessages: List<Pair<Chat, IMessage?>> = emptyList(),
    val hasMore: Boolean = false,
    val syncHistory: Boolean = false
)
