/*
 * Message with only the IMessage fields id, senderId, time and messagesTtl, and no content.
 */
package drug.vokrug.messaging.chat.domain

data class UnsupportedMessage(
        override val id: Long,
        override val senderId: Long,
        override val time: Long,
        override val messagesTtl: Long
) : IMessage
