/*
 * Declares the message-level operations for a chat, most of them keyed by ChatPeer. State that
 * changes over time, such as message lists, has-more flags, selection, typing and sending state,
 * is exposed as Flowable streams. One-shot actions such as deleting, marking read and sending
 * presents, stickers, votes or shared streams return Maybe or Single. Plain local updates return
 * Unit.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.TextMessage
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.Maybe

interface IMessagesUseCases {

    /**
     * Unlike the stream members, this returns the created message right away, authored by
     * systemUserId.
     */
    fun addSystemUserMessage(peer: ChatPeer, systemUserId: Long, text: String): IMessage

    fun allEvents(): Flowable<IConversationEvent>

    fun blockMediaPreview(peer: ChatPeer, message: IMediaMessage): Flowable<Boolean>

    fun chatHasStartInfo(peer: ChatPeer): Flowable<Boolean>

    fun chatHasStrangerActions(peer: ChatPeer): Flowable<Boolean>

    fun chatHasSupportInfo(peer: ChatPeer): Flowable<Boolean>

    fun chatHasVipOffer(peer: ChatPeer): Flowable<Boolean>

    /**
     * Связывает id в таблице старых чатов и в таблице новых чатов
     * @param temporaryId id в старой таблице
     * @param chatId      id в новой таблцие
     */
    fun connectPeerMaps(temporaryId: Long, chatId: Long)

    /**
     * The Maybe has a star-projected type, so callers can only react to completion or error, not
     * read a value.
     */
    fun deleteChatMessages(peer: ChatPeer, messageIds: Array<Long>, forAllParticipants: Boolean): Maybe<*>

    fun deleteHistory(peer: ChatPeer)

    fun deleteUnsentMessage(peer: ChatPeer, message: TextMessage)

    /**
     * The selection members (drop, get, select, unselect and the multiselect flows) take no
     * ChatPeer, so selection state is not addressed per chat.
     */
    fun dropSelectedMessages()

    fun ensureMinMessagesCount(peer: ChatPeer)

    fun getChatHasMore(peer: ChatPeer): Flowable<Boolean>

    fun getChatImpressStyle(peer: ChatPeer): Flowable<ChatImpressABTestConfig.Type>

    fun getChatPhotoGalleryProvider(peer: ChatPeer): Flowable<IMediaCollectionProvider>

    fun getEvents(peer: ChatPeer): Flowable<List<IChatEvent>>

    /**
     * The last message, which may be null, and the has-more flag arrive in one Pair, so both come
     * from the same emission.
     */
    fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>>

    fun getLastMessages(peer: ChatPeer): Flowable<List<IMessage>>

    fun getMessageEvents(): Flowable<NewMessageEvent>

    fun getMessages(peer: ChatPeer): Flowable<List<IMessage>>

    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>

    /**
     * Same pairing as getLastMessageWithHasMore, but with the whole message list in place of the
     * last message.
     */
    fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>>

    fun getSavedMessageText(chat: Chat): String

    /**
     * Returns a List snapshot, while getSelectedMessagesFlow emits a Set each time the selection
     * changes.
     */
    fun getSelectedMessages(): List<IMessage>

    fun getSelectedMessagesFlow(): Flowable<Set<IMessage>>

    fun getSentMessageStateFlow(peer: ChatPeer): Flowable<SendingMessageState>

    fun getSentMessagesFlow(): Flowable<Pair<ChatPeer, IMessage>?>

    fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>>

    fun getTypingRecordingEvents(peer: ChatPeer): Flowable<TypingRecordingState>

    /**
     * Keyed by a user id rather than a peer, unlike most stream members here.
     */
    fun getUnsentMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>>

    fun handleNewMessage(peer: ChatPeer, newMessageEvent: NewMessageEvent)

    fun hasOnlyIncomeMessages(peer: ChatPeer): Maybe<Boolean>

    fun isIncomeMessage(message: IMessage): Boolean

    fun isMessageMultiselectActivatedFlow(): Flowable<Boolean>

    fun isMessageSelectedFlow(message: IMessage): Flowable<Boolean>

    /**
     * Returns a Maybe for callers that need to know when marking ends;
     * markChatReadWithIgnoreResult returns Unit and drops the result.
     */
    fun markChatRead(peer: ChatPeer): Maybe<*>

    fun markChatReadWithIgnoreResult(peer: ChatPeer)

    fun markMessageAsRead(peer: ChatPeer, messageId: Long)

    fun mediaMessageSent(peer: ChatPeer, message: IMediaMessage)

    fun messageCreatingStateChange(peer: ChatPeer, creatingMessageState: CreatingMessageState)

    fun messagesList(peer: ChatPeer): List<IMessage>

    fun participantsRemoved(peer: ChatPeer, users: List<Long>)

    /**
     * Both the old and the new message are nullable.
     */
    fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?)

    fun requestHistory(peer: ChatPeer)

    /**
     * Keyed by Chat rather than ChatPeer; getSavedMessageText reads the saved text back
     * synchronously as a String.
     */
    fun saveMessageText(chat: Chat, text: String): Single<*>

    fun selectMessage(message: IMessage)

    /**
     * Takes raw chatId and messageId and yields an AnswerType with a Boolean, while
     * markMessageAsRead takes a peer and returns Unit.
     */
    fun sendMarkMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>>

    /**
     * Overload addressed by userId; the other takes a ChatPeer. paidTime may be null.
     */
    fun sendPresentMessage(userId: Long, presentId: Long, text: String, source: String, paidTime: Long?, isFreeAction: Boolean, diamondsEarned: Long): Maybe<SendingMessageState>

    fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, isFreeAction: Boolean, diamondsEarned: Long): Maybe<SendingMessageState>


    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState>

    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState>

    /**
     * Like the other send members it yields a SendingMessageState once, through a Maybe.
     */
    fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, isFreeAction: Boolean): Maybe<SendingMessageState>

    fun setChatTitle(peer: ChatPeer, title: String)

    fun setMessage(peer: ChatPeer, message: IMessage)

    fun unblockMedia(peer: ChatPeer)

    fun unselectMessage(message: IMessage)

    fun updateHistory(peer: ChatPeer, messageId: Long)
}
