/*
 * Represents a sticker as a media message whose media is always reported available.
 */
package drug.vokrug.messaging.chat.domain

data class StickerMessage (
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    override val mediaId: Long
) : IMediaMessage {
    override val mediaAvailable: Boolean = true
}
