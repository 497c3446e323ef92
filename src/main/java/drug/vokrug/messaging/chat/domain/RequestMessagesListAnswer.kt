/*
 * Carries the result of a message-list request for one chat peer, with defaults for an empty
 * answer.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.RequestResult
import drug.vokrug.messaging.ChatPeer

data class RequestMessagesListAnswer (
    val result: RequestResult,
    val peer: ChatPeer,
    val chatId: Long = 0,
    val messages: List<IMessage> = emptyList(),
    val hasMore: Boolean = false
)
