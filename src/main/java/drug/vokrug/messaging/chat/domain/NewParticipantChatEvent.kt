/*
 * Chat event carrying a numeric role alongside chat, user and after-message ids.
 */
package drug.vokrug.messaging.chat.domain

data class NewParticipantChatEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long,
        val role: Long
) : IChatEvent
