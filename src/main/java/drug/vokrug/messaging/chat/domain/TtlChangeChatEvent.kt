/*
 * Chat event carrying a ttl value in addition to the IChatEvent fields.
 */
package drug.vokrug.messaging.chat.domain

data class TtlChangeChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    val ttl: Long
) : IChatEvent
