/*
 * Chat event carrying a title string in addition to the IChatEvent fields.
 */
package drug.vokrug.messaging.chat.domain

data class TitleChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    val title: String
) : IChatEvent
