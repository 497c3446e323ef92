/*
 * Declares the messaging server calls. These cover a Flowable of chat events, Flowables of
 * message-list and send answers, and requests for message pages, receipt confirmation and history
 * deletion that return nothing. Sends of text, stickers, presents, votes and stream shares each
 * return a Maybe of SendingMessageState. Every send takes a peer and a ttl, and present and vote
 * sends also take a source string and an optional paid time.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IMessagesServerDataSource {
    /**
     * lastMessageIdGetter is a callback that returns a Long message id for a given peer.
     */
    fun listenChatsEvents(lastMessageIdGetter: (ChatPeer) -> Long): Flowable<IConversationEvent>
    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>
    fun requestMessages(peer: ChatPeer, offset: Long, count: Long)
    fun getSendMessagesAnswer(): Flowable<SendMessageAnswer>
    fun confirmMessageReceiving(receivedMessages: Map<Long, Long>)
    fun deleteHistory(chatId: Long, newestMessageId: Long)
    fun destroy()

    fun sendTextMessage(peer: ChatPeer, text: String, ttl: Long): Maybe<SendingMessageState>
    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState>
    fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState>
    fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState>
    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState>

    fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState)
    fun markChatAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerTypes, Boolean>>
}
