/*
 * Outcome of removing chat participants: success lists the removed user ids, otherwise error or
 * timeout.
 */
package drug.vokrug.messaging.chat.domain.chats

sealed class RemoveChatParticipantsResult {
    data class Success(val removedUserIds: List<Long>) : RemoveChatParticipantsResult()
    object Error : RemoveChatParticipantsResult()
    object Timeout : RemoveChatParticipantsResult()
}
