package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

/**
 * A request for the messages of a chat older than [messageId]. A data class, so that two requests
 * for the same chat and message are equal and one in flight keeps the other from being sent.
 */
data class MessageHistoryRequest(
    val peer: ChatPeer,
    val messageId: Long
)
