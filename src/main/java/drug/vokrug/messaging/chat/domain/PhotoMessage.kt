/*
 * Media message for a photo. It adds width and height to the fields shared through IMediaMessage.
 */
package drug.vokrug.messaging.chat.domain

data class PhotoMessage(
        override val id: Long,
        override val senderId: Long,
        override val time: Long,
        override val messagesTtl: Long,
        override val mediaId: Long,
        override val mediaAvailable: Boolean,
        val width: Long,
        val height: Long) : IMediaMessage
