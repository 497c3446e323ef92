/*
 * Message with a media id and a flag for media availability.
 */
package drug.vokrug.messaging.chat.domain

interface IMediaMessage : IMessage {
    val mediaId: Long
    val mediaAvailable: Boolean
}
