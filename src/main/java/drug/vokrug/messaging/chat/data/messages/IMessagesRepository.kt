/*
 * Declares the per-peer message store: message lists, chat events, chat state and flags are
 * exposed as Flowable streams keyed by ChatPeer. It also has calls that send messages, load
 * history and keep unsent records and draft text. In MessagesRepositoryImpl, list changes are
 * queued and merged one at a time. The present, sticker, vote and stream sends return a Maybe of
 * the sending state. Text messages are stored as unsent records, and sendToServer delivers them.
 * destroy ends the repository's subscriptions.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.ChatState
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.EditMessagesResult
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import io.reactivex.Flowable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe

interface IMessagesRepository {
    fun messages(peer: ChatPeer): Flowable<List<IMessage>>
    /**
     * Emits the list together with the peer's hasMore flag whenever either one changes.
     */
    fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>>
    /**
     * Pairs only the last list element, or null for an empty list, with hasMore.
     */
    fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>>

    fun deleteMessagesFromChat(peer: ChatPeer, messageIds: Array<Long>, forAllParticipants: Boolean): Maybe<EditMessagesResult>

    fun sendTextMessage(textMessage: TextMessage, peer: ChatPeer, toTop: Boolean)
    fun sendInternalMessage(peer: ChatPeer, message: IMessage)
    fun setMessage(peer: ChatPeer, message: IMessage)
    fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?)
    /**
     * Loads history starting from messageId for the given count.
     */
    fun requestMessages(peer: ChatPeer, messageId: Long, count: Long)
    /**
     * Pages from the smallest loaded message id, or from 0 when nothing is loaded.
     */
    fun requestMessages(peer: ChatPeer, count: Long)
    fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>>
    fun getSentMessageAnswerFlow(): Flowable<SendMessageAnswer>
    fun setRequestMessagesListAnswer(answer: RequestMessagesListAnswer)
    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>
    /**
     * Id of the last message in the time-ordered list, never negative and 0 for an empty list.
     */
    fun getNewestMessageId(peer: ChatPeer): Long
    fun generateLocalEvent(event: IConversationEvent)
    /**
     * Stores the message as an unsent record in the given state unless a record with the same id
     * already has that state; in the implementation the Maybe then yields 0.
     */
    fun updateLocalMessage(textMessage: TextMessage, peer: ChatPeer, state: AnswerType, toTop: Boolean): Maybe<Long>
    fun sendToServer(textMessage: TextMessage, peer: ChatPeer, toTop: Boolean = false): Completable
    fun removeMessages(peer: ChatPeer, messages: List<IMessage>)
    fun currentMessageCount(peer: ChatPeer): Int
    fun dropLocalMessage(messageId: Long)
    /**
     * Emits newEvent as a local event only when condition holds for the peer's current event list.
     */
    fun newConditionalEvent(peer: ChatPeer, newEvent: IChatEvent, condition: (events: List<IChatEvent>) -> Boolean)
    fun messagesList(peer: ChatPeer): List<IMessage>
    fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState)
    fun chatState(peer: ChatPeer): Flowable<ChatState>
    fun deleteHistory(peer: ChatPeer)
    fun allEvents(): Flowable<IConversationEvent>
    fun getUnsentMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>>
    fun getUnsentMessages(currentUserId: Long): Single<List<UnsentTextMessage>>
    fun deleteUnsentMessage(peer: ChatPeer, message: IMessage)
    fun chatEvents(peer: ChatPeer): Flowable<List<IChatEvent>>
    fun saveMessageText(peer: ChatPeer, text: String): Single<Boolean>
    fun getSavedMessageText(peer: ChatPeer): String
    fun clearSavedMessageText(userId: Long): Single<Boolean>
    fun setHasMore(peer: ChatPeer, hasMore: Boolean)
    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState>
    fun sendPresentMessage(
        peer: ChatPeer,
        presentId: Long,
        text: String,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean,
        diamondsEarned: Long
    ): Maybe<SendingMessageState>

    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState>

    fun sendVoteMessage(
        peer: ChatPeer,
        vote: Boolean,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean
    ): Maybe<SendingMessageState>

    /**
     * True only after a chat state with hasMore false has been set; an unknown peer counts as not
     * full.
     */
    fun isFullChat(peer: ChatPeer): Boolean
    fun isMediaUnlocked(peer: ChatPeer): Flowable<Boolean>
    fun unblockMedia(peer: ChatPeer)
    fun markMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>>
    fun setUpVipOffer(peer: ChatPeer, delay: Long)
    fun getVipOffer(peer: ChatPeer): Flowable<Boolean>
    fun destroy()
    fun confirmMessageReceiving(receivedMessages: Map<Long, Long>)

    /**
     * Joins each piece of per-peer state kept under temporaryId with the state for chatId.
     */
    fun connectPeerMaps(temporaryId: Long, chatId: Long)

}
