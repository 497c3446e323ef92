/*
 * Chat event saying that userId left chatId, placed after message afterMessageId.
 */
package drug.vokrug.messaging.chat.domain

data class ParticipantLeftChatEvent(override val chatId: Long, override val userId: Long, override val afterMessageId: Long) : IChatEvent
