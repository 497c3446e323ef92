/*
 * Declares the server-side operations for chats: requesting history, reporting typing state,
 * deleting messages or history, sending stickers, stream shares, votes and presents, confirming
 * receipt, marking read and listening for conversation events. Most send and edit calls return a
 * Maybe with the server answer, while requestMessages returns nothing and history answers come
 * through the Flowable from getMessagesListAnswer.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.MessageHistoryRequest
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.EditMessagesResult
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IMessagesServerDataSource {
    /**
     * Returns Unit, so a caller gets this request's result only by subscribing to
     * getMessagesListAnswer.
     */
    fun requestMessages(
        historyRequest: MessageHistoryRequest,
        count: Long
    )

    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>

    fun messageCreatingStateChange(
        chatId: Long,
        creatingMessageState: CreatingMessageState
    )

    fun deleteMessages(
        peer: ChatPeer,
        messageIds: Array<Long>,
        forAllParticipants: Boolean
    ): Maybe<EditMessagesResult>

    fun sendStickerMessage(
        peer: ChatPeer,
        stickerId: Long,
        ttl: Long
    ): Maybe<SendMessageAnswer>

    fun sendShareStreamMessage(
        peer: ChatPeer,
        videoStreamId: Long,
        ttl: Long
    ): Maybe<SendMessageAnswer>

    /**
     * paidTime is nullable, and isFreeAction is passed along with it.
     */
    fun sendVoteMessage(
        peer: ChatPeer,
        vote: Boolean,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean
    ): Maybe<SendMessageAnswer>

    fun sendPresentMessage(
        peer: ChatPeer,
        presentId: Long,
        text: String,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean,
        diamondsEarned: Long
    ): Maybe<SendMessageAnswer>

    fun deleteHistory(
        chatId: Long,
        newestMessageId: Long
    )

    fun confirmMessageReceiving(receivedMessages: Map<Long, Long>)

    /**
     * The implementation calls lastMessageIdGetter with a ChatPeer to get a Long for that peer
     * while producing the event stream.
     */
    fun listenChatsEvents(lastMessageIdGetter: (chatPeer: ChatPeer) -> Long): Flowable<IConversationEvent>

    fun markChatAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>>

    /**
     * Ends the data source; the shown contract says nothing about calls made after it.
     */
    fun destroy()
}
