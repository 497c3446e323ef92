/*
 * Declares the media upload contract: sendMedia starts an upload and returns a stream of
 * SendingMediaState, while pause, resume and cancel act on an upload identified by its
 * IMediaMessage.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.Flowable

import java.io.FileNotFoundException

import kotlin.Pair
import kotlin.Unit

interface ISendingMediaMessagesRepo {

    fun getSendingMediaState(message: IMediaMessage): Flowable<SendingMediaState>
    fun getPairingInfo(): Flowable<Pair<Long, Long>>

    fun pauseUploading(message: IMediaMessage)
    fun resumeUploading(message: IMediaMessage)
    fun cancelUploading(message: IMediaMessage)

    /**
     * Declared to throw FileNotFoundException; the replaceMessage callback has the same shape as
     * IMessagesRepository.replaceMessage.
     */
    @Throws(FileNotFoundException::class)
    fun sendMedia(sendableMedia: SendableMedia, peer: ChatPeer, senderId: Long, ttl: Long,
                  replaceMessage: (ChatPeer, IMessage, IMessage) -> Unit): Flowable<SendingMediaState>
}
