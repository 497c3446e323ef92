/*
 * Outcome of adding chat participants: success maps each user id to a role, otherwise error,
 * timeout or too many participants.
 */
package drug.vokrug.messaging.chat.domain.chats

sealed class AddChatParticipantsResult {
    data class Success(val userIdToRoleMap: Map<Long, Long>) : AddChatParticipantsResult()
    object Error : AddChatParticipantsResult()
    object Timeout : AddChatParticipantsResult()
    object TooManyParticipants : AddChatParticipantsResult()
}
