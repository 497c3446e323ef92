package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

/**
 * Chats with non-positive ids are not real server chats and get no peer.
 */
fun Chat.realChat(): Boolean {
    return id > 0
}

fun Chat.peer(): ChatPeer? {
    return if (realChat()) ChatPeer(ChatPeer.Type.CHAT, id) else null
}

/**
 * A positive message TTL marks the chat as ghost mode.
 */
fun Chat.isGhost(): Boolean {
    return messagesTtl > 0
}

/**
 * Only dialogs yield a participant; group chats always return null.
 */
fun Chat.currentUserParticipant(currentUserId: Long): Participant? {
    return if (dialog) {
        participants.firstOrNull { it.userId == currentUserId }
    } else {
        null
    }
}

/**
 * False while only part of the participants has been loaded.
 */
fun Chat.isCompleteParticipantList(): Boolean {
    return participantsCount == participants.size
}

fun IMessage.isGhostMessage(): Boolean {
    return this.messagesTtl > 0
}

fun ChatPeer.isRealPeer(): Boolean = id > 0

/**
 * Bitwise test on the role mask; any shared bit counts as having the role.
 */
fun Participant.hasRole(role: Participant.Role): Boolean {
    return roleMask and role.mask != 0L
}
