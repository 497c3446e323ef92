/*
 * Immutable read event for a chat, tied to a user and a message id.
 */
package drug.vokrug.messaging.chat.domain

data class ReadChatEvent(override val chatId: Long, override val userId: Long, override val afterMessageId: MessageId) : IChatEvent
