/*
 * Pairs a chat id with its activated message-to-top message id.
 */
package drug.vokrug.messaging.messagetotop.domain.model

data class ChatMessageToTopData(
    val chatId: Long,
    val messageId: Long
)
