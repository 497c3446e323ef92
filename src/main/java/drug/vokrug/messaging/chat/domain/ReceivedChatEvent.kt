/*
 * Immutable received event for a chat, tied to a user and a message id.
 */
package drug.vokrug.messaging.chat.domain

data class ReceivedChatEvent(override val chatId: Long, override val userId: Long, override val afterMessageId: MessageId) : IChatEvent
