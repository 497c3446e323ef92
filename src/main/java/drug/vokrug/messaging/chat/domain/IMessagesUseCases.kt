/*
 * Declares the chat business-logic contract used by presentation and other modules. Many methods
 * repeat an IMessagesRepository signature, such as the send methods, getMessagesWithHasMore and
 * the answer streams. Others differ: here messageCreatingStateChange takes a ChatPeer instead of a
 * chat id, and marking one message read is split into markMessageAsRead, which returns nothing,
 * and sendMarkMessageAsRead, which has the repository's markMessageAsRead signature and result.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlin.Pair

interface IMessagesUseCases {
    //TODO разнести на несколько интерфейсов по зонам ответственности. Ручки использующиеся вне чата перенести, сделав интерфейсы бизнеслогики для них в соответствующих местах.

    fun connectPeerMaps(temporaryId: Long, chatId: Long)
    fun setChatTitle(peer: ChatPeer, title: String?)

    //region Maps, serverities, statuses
    fun chatHasSupportInfo(peer: ChatPeer): Flowable<Boolean>
    fun chatHasVipOffer(peer: ChatPeer): Flowable<Boolean>
    fun setMessage(peer: ChatPeer, message: IMessage)
    fun isIncomeMessage(message: IMessage): Boolean
    fun chatHasStrangerActions(peer: ChatPeer): Flowable<Boolean>
    fun getChatImpressStyle(peer: ChatPeer): Flowable<ChatImpressABTestConfig.Type>
    fun mediaMessageSent(peer: ChatPeer, message: IMediaMessage)
    fun replaceMessage(peer: ChatPeer, oldMessage: IMessage, newMessage: IMessage)
    /**
     * Takes no peer, so the value is the same for every chat that calls it.
     */
    fun getGhostMessageTTL(): Long
    fun refreshGhostMessages(peer: ChatPeer, list: List<IMessage>)
    //endregion

    //region Other modules interface
    fun getChatHasMore(peer: ChatPeer): Flowable<Boolean>
    fun chatHasStartInfo(peer: ChatPeer): Flowable<Boolean>
    //endregion

    fun participantsAdded(peer: ChatPeer, usersWithRole: Map<Long, Long>)
    fun participantsRemoved(peer: ChatPeer, users: List<Long>)

    /**
     * Returns the resulting IMessage, so the caller gets the message object back as well.
     */
    fun addSystemUserMessage(peer: ChatPeer, systemUserId: Long, text: String): IMessage
    fun handleNewMessage(peer: ChatPeer, newMessageEvent: NewMessageEvent)
    fun getMessages(peer: ChatPeer): Flowable<List<IMessage>>

    fun requestHistory(peer: ChatPeer)
    fun ensureMinMessagesCount(peer: ChatPeer)
    /**
     * Returns Maybe<Boolean>, unlike markMessageAsRead below, which returns nothing.
     */
    fun markChatRead(peer: ChatPeer): Maybe<Boolean>
    fun markMessageAsRead(peer: ChatPeer, messageId: Long)
    /**
     * Returns a Flowable<Boolean>, so the answer can change over time instead of being fixed at
     * call time.
     */
    fun blockMediaPreview(peer: ChatPeer, message: IMediaMessage): Flowable<Boolean>
    fun unblockMedia(peer: ChatPeer)
    fun updateHistory(peer: ChatPeer, messageId: Long)
    fun messageCreatingStateChange(peer: ChatPeer, creatingMessageState: CreatingMessageState)

    //region generate events from message / sending messages
    fun sendMarkMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerTypes, Boolean>>
    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState>
    fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState>
    fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState>
    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState>
    fun sendTextMessage(peer: ChatPeer, text: String, ttl: Long): Maybe<SendingMessageState>
    //endregion

    fun saveMessageText(chat: Chat, text: String): Single<Boolean>
    fun getSavedMessageText(chat: Chat): String
    fun getChatPhotoGalleryProvider(peer: ChatPeer): Flowable<IMediaCollectionProvider>

    // interface to presentation

    fun getEvents(peer: ChatPeer): Flowable<List<IChatEvent>>
    fun allEvents(): Flowable<IConversationEvent>
    fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>>

    fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>>

    /**
     * Has no counterpart in IMessagesRepository.
     */
    fun getTypingRecordingEvents(peer: ChatPeer): Flowable<TypingRecordingState>

    fun setSendMessageAnswer(answer: SendMessageAnswer)
    fun getSendMessageAnswer(): Flowable<SendMessageAnswer>
    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>
    fun getMessageEvents(): Flowable<NewMessageEvent>
    fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>>

    fun deleteHistory(peer: ChatPeer)
    fun destroy()
}
