/*
 * Tracks media uploads in progress and turns each upload's stream of states into swaps of the
 * chat's message. sendMedia wraps the data source's Flowable: each emitted state is recorded in
 * sendingMedia under its message, and the replaceMessage callback replaces the previous message
 * with the new one, or with null on cancel, error states or a stream error. getSendingMediaState
 * lets another subscriber join a running upload, starting from the last recorded state. Pause,
 * cancel and resume go straight to the data source, whose stream then reports the result along the
 * same path.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.ISendingMediaMessagesRepo
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState

import io.reactivex.Flowable

import java.io.FileNotFoundException

import javax.inject.Inject

class SendingMediaMessagesRepoImpl @Inject constructor(
    private val mediaDataSource: MediaDataSource
) : ISendingMediaMessagesRepo {
    /**
     * Each message maps to the upload stream that produced it and the latest state seen for it;
     * entries are added in sendMedia's doOnNext and removed when that stream terminates.
     */
    private val sendingMedia = mutableMapOf<IMediaMessage, Pair<Flowable<SendingMediaState>, SendingMediaState>>()

    /**
     * Null when no upload is recorded for the message; otherwise the cached state is emitted
     * first, so a late subscriber sees the current progress at once.
     */
    override fun getSendingMediaState(message: IMediaMessage): Flowable<SendingMediaState>? {
        return sendingMedia[message]?.let { pair ->
            pair.first?.startWith(pair.second)
        }
    }

    override fun pauseUploading(message: IMediaMessage) {
        mediaDataSource.pauseUploading(message)
    }

    override fun cancelUploading(message: IMediaMessage) {
        mediaDataSource.cancelUploading(message)
    }

    override fun resumeUploading(message: IMediaMessage) {
        mediaDataSource.resumeUploading(message)
    }

    override fun getPairingInfo(): Flowable<Pair<Long, Long>> =
        mediaDataSource.getPairingInfo()

    @Throws(FileNotFoundException::class)
    override fun sendMedia(sendableMedia: SendableMedia, peer: ChatPeer, senderId: Long, ttl: Long, replaceMessage: (peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) -> Unit): Flowable<SendingMediaState> {
        // Holds the message from the previous state, so each replaceMessage call swaps that one
        // out; it starts as null, so the first state adds a message rather than replacing one.
        var oldMessage: IMessage? = null
        val flowable = mediaDataSource.sendMedia(sendableMedia, peer, senderId, ttl)

        return flowable
            .doOnError { replaceMessage(peer, oldMessage, null) }
            .doOnNext { state ->
                if (state.message != null) {
                    sendingMedia[state.message] = flowable to state
                }

                when (state.state) {
                    SendingMediaState.State.PREPROCESSING,
                    SendingMediaState.State.START_UPLOADING,
                    SendingMediaState.State.APPROVED_BY_SERVER -> replaceMessage(peer, oldMessage, state.message)

                    SendingMediaState.State.UPLOADING,
                    SendingMediaState.State.COMPLETE,
                    SendingMediaState.State.PAUSE -> replaceMessage(peer, oldMessage, state.message)

                    // Cancelled or failed uploads drop the placeholder message
                    SendingMediaState.State.CANCELED,
                    SendingMediaState.State.ERROR_CONNECTION,
                    SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION,
                    SendingMediaState.State.ERROR_UNSUPPORTED_FILE,
                    SendingMediaState.State.ERROR_IGNORE,
                    SendingMediaState.State.ERROR_PRIVACY_VIOLATION -> replaceMessage(peer, oldMessage, null)

                    else -> { }
                }
                oldMessage = state.message
            }
            .doOnTerminate {
                // The message key can change from state to state, so entries are matched by stream
                // rather than by key. filterValues builds a new map, so removing from sendingMedia
                // does not disturb the iteration.
                sendingMedia.filterValues { it.first == flowable }.forEach {
                    sendingMedia.remove(it.key)
                }
            }
    }
}
