/*
 * Declares the storage contract for chat messages and chat events, mostly keyed by ChatPeer.
 * Setters such as setMessage, setMessages, replaceMessage, removeMessages and setHasMore write
 * per-peer data, while Flowable getters such as messages, chatEvents and getMessagesWithHasMore
 * expose it as streams. Server answers pass through paired methods: one side pushes a
 * RequestMessagesListAnswer or SendMessageAnswer through a setter, and observers read it from the
 * matching Flowable getter.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlin.Pair

interface IMessagesRepository {

    fun connectPeerMaps(temporaryId: Long, chatId: Long)
    /**
     * Answers synchronously with a plain Int rather than a stream, so callers get a snapshot of
     * the count.
     */
    fun currentMessageCount(peer: ChatPeer): Int
    fun getNewestMessageId(peer: ChatPeer): Long

    fun chatEvents(peer: ChatPeer): Flowable<List<IChatEvent>>
    fun allEvents(): Flowable<IConversationEvent>

    fun chatState(peer: ChatPeer): Flowable<ChatState>

    fun getVipOffer(peer: ChatPeer): Flowable<Boolean>
    fun setUpVipOffer(peer: ChatPeer, delay: Long)

    fun deleteHistory(peer: ChatPeer)

    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>
    fun setRequestMessagesListAnswer(answer: RequestMessagesListAnswer)

    fun setSendMessageAnswer(answer: SendMessageAnswer)
    fun getSendMessageAnswer(): Flowable<SendMessageAnswer>

    fun setMessage(peer: ChatPeer, message: IMessage)
    fun setMessages(peer: ChatPeer, messages: List<IMessage>)
    fun replaceMessage(peer: ChatPeer, oldMessage: IMessage, newMessage: IMessage)
    fun removeMessages(peer: ChatPeer, messages: List<IMessage>)

    fun setHasMore(peer: ChatPeer, hasMore: Boolean)

    fun generateLocalEvent(event: IConversationEvent)
    /**
     * Unlike generateLocalEvent, this takes a peer-scoped IChatEvent together with a predicate
     * over a List<IChatEvent>.
     */
    fun newConditionalEvent(peer: ChatPeer, newEvent: IChatEvent, condition: (List<IChatEvent>) -> Boolean)

    /**
     * Takes all confirmations in one map, so a batch of messages is confirmed in a single call.
     */
    fun confirmMessageReceiving(receivedMessages: Map<Long, Long>)
    fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>>

    fun isFullChat(peer: ChatPeer): Boolean

    fun saveMessageText(chat: Chat, text: String): Single<Boolean>
    fun getSavedMessageText(chat: Chat): String

    fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState)

    // interface to presentation
    fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>>
    fun messages(peer: ChatPeer): Flowable<List<IMessage>>
    /**
     * The message half of the Pair is nullable, so subscribers must handle an emission that
     * carries no message.
     */
    fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>>
    fun requestMessages(peer: ChatPeer, count: Long)
    /**
     * Overload that takes a messageId as well as a count; the other overload takes only the count.
     */
    fun requestMessages(peer: ChatPeer, messageId: Long, count: Long)
    /**
     * Returns a Maybe, so it may complete without emitting; a value pairs an AnswerTypes with a
     * Boolean.
     */
    fun markMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerTypes, Boolean>>

    /**
     * Each send method returns Maybe<SendingMessageState> and takes a ttl; present and vote sends
     * also take a source and a nullable paidTime.
     */
    fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState>
    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState>
    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState>
    fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState>
    fun sendTextMessage(peer: ChatPeer, text: String, ttl: Long): Maybe<SendingMessageState>

    fun unblockMedia(peer: ChatPeer)
    fun isMediaUnlocked(peer: ChatPeer): Flowable<Boolean>

    fun destroy()
}
