package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState

import io.reactivex.Flowable

/**
 * Tracks outgoing media messages: sendMedia starts an upload and streams its SendingMediaState,
 * while the other calls pause, resume, cancel or look up uploads by message.
 */
interface ISendingMediaMessagesRepo {

    /**
     * replaceMessage receives the peer and two optional media messages during sending.
     */
    fun sendMedia(sendableMedia: SendableMedia, peer: ChatPeer, senderId: Long, ttl: Long, replaceMessage: (ChatPeer, IMediaMessage?, IMediaMessage?) -> Unit): Flowable<SendingMediaState>

    fun resumeUploading(message: IMediaMessage)

    fun pauseUploading(message: IMediaMessage)

    fun cancelUploading(message: IMediaMessage)

    /**
     * The result is nullable, so callers must handle a message that has no stream here.
     */
    fun getSendingMediaState(message: IMediaMessage): Flowable<SendingMediaState>?

    fun getSendingMediaMessages(): List<IMediaMessage>

    fun getPairingInfo(): Flowable<Pair<Long, Long>>
}
