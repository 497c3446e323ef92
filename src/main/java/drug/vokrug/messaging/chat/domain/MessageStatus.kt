/*
 * Models a message's delivery state: sending, sent, failed, or read by listed participants, with
 * an optional loading flag.
 */
package drug.vokrug.messaging.chat.domain

sealed class MessageStatus {
    object Sending : MessageStatus()
    object Sent : MessageStatus()
    object Error : MessageStatus()
    data class Read(
            val participants: List<Participant>,
            val loading: Boolean = false
    ) : MessageStatus()
}
