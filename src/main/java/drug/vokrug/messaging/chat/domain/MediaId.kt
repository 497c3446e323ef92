package drug.vokrug.messaging.chat.domain

/**
 * Id of the media a message carries (IMediaMessage.mediaId): a photo, audio, video, sticker or present.
 */
typealias MediaId = Long
