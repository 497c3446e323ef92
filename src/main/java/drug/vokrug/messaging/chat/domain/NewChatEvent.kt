/*
 * Conversation event that carries a whole Chat alongside its chat, user and after-message ids.
 */
package drug.vokrug.messaging.chat.domain

data class NewChatEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long,
        val chat: Chat
) : IConversationEvent
