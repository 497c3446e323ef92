/*
 * Immutable snapshot of one chat, its opponent, history and friendship.
 */
package drug.vokrug.messaging.chat.domain

data class SendMessageStatState(val chat: Chat, val hasHistory: Boolean, val opponentId: Long, val isFriend: Boolean)
