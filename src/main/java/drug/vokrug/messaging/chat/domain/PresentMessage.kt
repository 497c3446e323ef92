/*
 * Present message with media, optional text and an earned diamond count.
 */
package drug.vokrug.messaging.chat.domain

data class PresentMessage(
    override val id: MessageId,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    override val mediaId: MediaId,
    val text: String?,
    val earnedDiamonds: Long
) : IMediaMessage {
    /**
     * Media is always reported as available, whatever mediaId holds.
     */
    override val mediaAvailable: Boolean get() = true
}
