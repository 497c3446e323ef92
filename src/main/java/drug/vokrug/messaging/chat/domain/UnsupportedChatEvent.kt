/*
 * Conversation event that holds only chat id, user id and afterMessageId, with no payload.
 */
package drug.vokrug.messaging.chat.domain

data class UnsupportedChatEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long
) : IConversationEvent
