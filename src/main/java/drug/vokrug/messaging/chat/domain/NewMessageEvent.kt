/*
 * Chat event carrying one new message, a toTop flag, and chat, user and after-message ids.
 */
package drug.vokrug.messaging.chat.domain

data class NewMessageEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long,
        val message: IMessage,
        val toTop: Boolean
) : IChatEvent
