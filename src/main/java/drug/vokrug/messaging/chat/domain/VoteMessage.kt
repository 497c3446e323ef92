/*
 * Message carrying a single Boolean vote alongside the common IMessage fields.
 */
package drug.vokrug.messaging.chat.domain

data class VoteMessage(
        override val id: Long,
        override val senderId: Long,
        override val time: Long,
        override val messagesTtl: Long,
        val vote: Boolean
) : IMessage
