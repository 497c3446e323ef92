/*
 * Relays media upload progress from a MediaDataSource and keeps track of the media messages still
 * being sent. sendMedia wraps the source's state stream. Each state is recorded in a map from
 * message to (stream, latest state) and triggers replaceMessage, which swaps the chat's previous
 * message for the new one, or for null on error or on states outside the listed set. When the
 * stream terminates, its map entries are dropped. The map lets later callers list unfinished
 * messages and re-attach to a message's stream starting from its latest state, while cancel, pause
 * and resume go straight to the source.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.MediaDataSource
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.messaging.chat.domain.SendingMediaState.State

import io.reactivex.Flowable

@UserScope
class SendingMediaMessagesRepoImpl(private val mediaDataSource: MediaDataSource) : ISendingMediaMessagesRepo {

    /**
     * Keeps insertion order, so getSendingMediaMessages lists messages in the order they were
     * first seen. One stream can own several keys if its message object changes between states,
     * and all of them are removed together on termination.
     */
    private val sendingMedia = linkedMapOf<IMediaMessage, Pair<Flowable<SendingMediaState>, SendingMediaState>>()

    override fun sendMedia(sendableMedia: SendableMedia, peer: ChatPeer, senderId: Long, ttl: Long, replaceMessage: (ChatPeer, IMediaMessage?, IMediaMessage?) -> Unit): Flowable<SendingMediaState> {
        // Captured per sendMedia call. It starts as null, so the first replaceMessage call has
        // nothing to swap out.
        var oldMessage: IMediaMessage? = null
        val sendStateFlowable = mediaDataSource.sendMedia(sendableMedia, peer, senderId, ttl)
        return sendStateFlowable
                .doOnError { throwable -> handleSendError(replaceMessage, peer, oldMessage, throwable) }
                .doOnNext { sendState ->
                    handleSendState(sendStateFlowable, replaceMessage, oldMessage, peer, sendState)
                    // Assigned after handleSendState, so each call receives the previous state's
                    // message. A state without a message resets it to null.
                    oldMessage = sendState.message
                }
                .doOnTerminate { removeSendingMedia(sendStateFlowable) }
    }

    override fun cancelUploading(message: IMediaMessage) {
        mediaDataSource.cancelUploading(message)
    }

    override fun pauseUploading(message: IMediaMessage) {
        mediaDataSource.pauseUploading(message)
    }

    override fun resumeUploading(message: IMediaMessage) {
        mediaDataSource.resumeUploading(message)
    }

    private fun removeSendingMedia(flowable: Flowable<SendingMediaState>) {
        // filter builds a new map, so removing from sendingMedia inside forEach does not alter the
        // map being iterated.
        sendingMedia.filter { it.value.first == flowable }.forEach { (m, _) -> sendingMedia.remove(m) }
    }

    override fun getSendingMediaMessages(): List<IMediaMessage> =
            sendingMedia.filter {
                // Completed messages are excluded here even though they stay in the map until
                // their stream terminates.
                it.value.second.state != State.COMPLETE
            }.keys.toList()

    override fun getSendingMediaState(message: IMediaMessage): Flowable<SendingMediaState>? {
        // startWith emits the stored latest state first, so a new subscriber sees the current
        // state before later updates. It returns null for an untracked message.
        return sendingMedia[message]?.let { (flowable, state) -> flowable.startWith(state) }
    }

    override fun getPairingInfo(): Flowable<Pair<Long, Long>> =
        mediaDataSource.getPairingInfo()

    private fun handleSendState(flowable: Flowable<SendingMediaState>, replaceMessage: (ChatPeer, IMediaMessage?, IMediaMessage?) -> Unit, oldMessage: IMediaMessage?, peer: ChatPeer, state: SendingMediaState) {
        if (state.message != null) {
            // States that carry no message are not recorded.
            sendingMedia[state.message!!] = flowable to state
        }
        // The listed states pass the new message as the replacement. Any other state passes null.
        when (state.state) {
            State.PREPROCESSING,
            State.START_UPLOADING,
            State.APPROVED_BY_SERVER,
            State.UPLOADING,
            State.COMPLETE,
            State.PAUSE ->
                replaceMessage(peer, oldMessage, state.message)
            else ->
                replaceMessage(peer, oldMessage, null)
        }
    }

    /**
     * The throwable is not inspected; any error replaces the previous message with null.
     */
    private fun handleSendError(replaceMessage: (ChatPeer, IMediaMessage?, IMediaMessage?) -> Unit, peer: ChatPeer, oldMessage: IMediaMessage?, e: Throwable) {
        replaceMessage(peer, oldMessage, null)
    }
}
