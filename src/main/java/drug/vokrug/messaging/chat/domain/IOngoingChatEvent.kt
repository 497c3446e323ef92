/*
 * Chat event that adds a going flag and a time.
 */
package drug.vokrug.messaging.chat.domain

interface IOngoingChatEvent : IChatEvent {
    override val chatId: Long
    override val userId: Long
    override val afterMessageId: Long
    val going: Boolean
    val time: Long
}
