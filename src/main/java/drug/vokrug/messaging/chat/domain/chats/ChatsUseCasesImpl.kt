package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.Participant

/**
 * Non-dialog chats always yield null, even if the user is listed.
 */
fun Chat.currentUserParticipant(currentUserId: Long): Participant? = if (dialog) participants.find { it.userId == currentUserId } else null

/**
 * False while participants are partly loaded, e.g. count 5 with 3 entries.
 */
fun Chat.isCompleteParticipantList(): Boolean = participantsCount == participants.size.toLong()

val Chat.isGhost: Boolean
    get() = messagesTtl > 0

fun Participant.hasRole(role: Participant.Role): Boolean = (roleMask and role.mask) != 0L

fun IMessage.isGhostMessage() = messagesTtl > 0

fun Chat.realChat() = id > 0

/**
 * A positive id gives a chat peer, a one-participant dialog gives a user peer, and anything else
 * gives null.
 */
fun Chat.peerOrNull(): ChatPeer? = when {
    realChat() -> ChatPeer(ChatPeer.Type.CHAT, id)
    dialog && participants.size == 1 -> ChatPeer(ChatPeer.Type.USER, participants.first().userId)
    else -> null
}

val ChatPeer.isRealPeer: Boolean get() = id > 0L
