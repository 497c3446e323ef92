/*
 * Media message for a video stream, with an optional streamer id, an active flag and a stream
 * type.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.videostreams.StreamingTypes

data class VideoStreamMessage(
        override val id: Long,
        override val senderId: Long,
        override val time: Long,
        override val messagesTtl: Long,
        override val mediaId: Long,
        val streamerId: Long? = null,
        val active: Boolean,
        val type: StreamingTypes
) : IMediaMessage{
    /**
     * Declared in the body, so it is always true and left out of the generated equals, copy and
     * toString.
     */
    override val mediaAvailable: Boolean = true
}
