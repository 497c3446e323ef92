/*
 * Typing event as an IOngoingChatEvent, so it adds a going flag and a time to the chat fields.
 */
package drug.vokrug.messaging.chat.domain

data class TypingChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    override val going: Boolean,
    override val time: Long
) : IOngoingChatEvent
