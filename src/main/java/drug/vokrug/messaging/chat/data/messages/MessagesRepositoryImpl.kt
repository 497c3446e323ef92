/*
 * Keeps per-peer message lists, chat events, chat state and flags in BehaviorProcessors held by
 * PeerMaps, and feeds them from server and local events. Nearly every change to a message list
 * becomes a MessagesUpdate pushed into a serialized processor, whose single subscriber merges it
 * into the peer's latest list. Server events and locally generated events are merged into one
 * shared stream. Chat events from that stream are folded into per-chat event lists by a strategy
 * chosen from the event's class. Text messages are saved as unsent records before sending. A send
 * answer swaps the local message for the server's and records the id mapping.
 */
package drug.vokrug.messaging.chat.data.messages

import kotlin.Pair
import drug.vokrug.messaging.chat.domain.IConversationEvent
import io.reactivex.Flowable
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.filterIsFalse
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.PeerMap
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.ChatState
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MessageHistoryRequest
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.ReceivedChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TtlChangeChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import drug.vokrug.storeToComposite
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import messagesrepository.ChatEventStrategy
import messagesrepository.IgnoreEventStrategy
import messagesrepository.KeepEventStrategy
import messagesrepository.MessagesUpdate
import messagesrepository.UniqueEventStrategy
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

private fun Pair<List<*>, List<*>>.isEmpty(): Boolean = first.isEmpty() && second.isEmpty()


/**
 * Narrows a stream of conversation events to subtype T; reified T makes the is-check possible at
 * runtime, and events of other types are dropped.
 */
inline fun <reified T: IConversationEvent> Flowable<IConversationEvent>.typed(): Flowable<T> =
    filter { it is T }.map { it as T }

@UserScope
class MessagesRepositoryImpl(
    private val serverDataSource: IMessagesServerDataSource,
    private val textMessagesLocalDataSource: ITextMessagesLocalDataSource,
    private val textMessagesServerDataSource: ITextMessagesServerDataSource,
    rxSchedulersProvider: RxSchedulersProvider
) : IMessagesRepository {

    /**
     * Holds every long-lived subscription made here; destroy disposes it.
     */
    private val composite = CompositeDisposable()

    /**
     * Scheduler on which the update, event and send subscriptions are made.
     */
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    /**
     * Per-peer message lists, kept in time order by merge.
     */
    private val messages = PeerMap<BehaviorProcessor<List<IMessage>>>()
    private val chatEvents = PeerMap<BehaviorProcessor<List<IChatEvent>>>()
    /**
     * Per-peer ChatState; a newly created processor starts with hasMore true.
     */
    private val chatStateUpdates = PeerMap<BehaviorProcessor<ChatState>>()
    /**
     * Per-peer media unlock flag, false until unblockMedia sets it.
     */
    private val unblockedMessages = PeerMap<BehaviorProcessor<Boolean>>()
    /**
     * Per-peer map from a local message id to the id of the server message that replaced it.
     */
    private val sentMessagesMapper = PeerMap<BehaviorProcessor<Map<Long, Long>>>()
    private val vipOffers = PeerMap<BehaviorProcessor<Boolean>>()

    /**
     * toSerialized lets several threads call onNext while the subscriber still sees one update at
     * a time, which keeps the read-merge-write in init from losing changes.
     */
    private val internalMessagesUpdates = PublishProcessor.create<MessagesUpdate>().toSerialized()

    private val keepStrategy = KeepEventStrategy()
    private val ignoreStrategy = IgnoreEventStrategy()
    private val uniqueStrategy = UniqueEventStrategy()

    /**
     * Chooses how each chat event class changes a chat's event list; for a class missing here the
     * list is left as it was but still emitted again.
     */
    private val chatEventStrategies: Map<KClass<*>, ChatEventStrategy> = mapOf(
        NewMessageEvent::class to ignoreStrategy,
        TypingChatEvent::class to uniqueStrategy,
        NewParticipantChatEvent::class to keepStrategy,
        ParticipantLeftChatEvent::class to keepStrategy,
        TtlChangeChatEvent::class to keepStrategy,
        RecordingChatEvent::class to uniqueStrategy,
        TitleChatEvent::class to keepStrategy,
        ReadChatEvent::class to uniqueStrategy,
        ReceivedChatEvent::class to uniqueStrategy
    )

    /**
     * Events raised inside the app, merged with server events into allEvents.
     */
    private val localEvents = PublishProcessor.create<IConversationEvent>()
    /**
     * Publishes each send answer; setSentMessageAnswer publishes only after queuing the list
     * update.
     */
    private val sentMessageAnswerFlow = PublishProcessor.create<SendMessageAnswer>()

    /**
     * getNewestMessageId is passed as a function reference, not as a value, so the data source can
     * read the current newest id whenever it calls it.
     */
    private val serverEvents = serverDataSource.listenChatsEvents(::getNewestMessageId).subscribeOn(messagesScheduler)
    /**
     * share() gives all subscribers one upstream subscription, so server events are listened to
     * once however many callers use allEvents(); the chat event subscription in init is its first
     * subscriber.
     */
    private val allEvents = Flowable.merge(serverEvents, localEvents).subscribeOn(messagesScheduler).share()

    init {
        // Every message change goes through this processor so each merge starts from the latest
        // list. subscribeOn only moves the subscription; the serialized processor runs one merge
        // at a time on a thread that calls updateMessages.
        internalMessagesUpdates
            .subscribeOn(messagesScheduler)
            .subscribe({ updates ->
                internalMessages(updates.peer).onNext(merge(updates, messagesList(updates.peer)))
            }, { it.handleThrowable() })
            .let { composite.add(it) }
        // Events are stored under a CHAT-type peer built from the event's chatId.
        allEvents
            .filter { it is IChatEvent }
            .map { it as IChatEvent }
            .subscribeOn(messagesScheduler)
            .subscribe({ event ->
                val newEvent = internalChatEvents(ChatPeer(ChatPeer.Type.CHAT, event.chatId))
                // Works on a copy so the strategy never mutates the list the processor already
                // holds.
                val list = newEvent.value?.toMutableList() ?: mutableListOf()
                val strategy = chatEventStrategies[event::class]

                strategy?.apply(list, event)
                newEvent.onNext(list)
            }, { it.handleThrowable() })
            .let { composite.add(it) }
    }

    override fun allEvents(): Flowable<IConversationEvent> = allEvents

    /**
     * onBackpressureBuffer keeps every emitted event list for slow subscribers.
     */
    override fun chatEvents(peer: ChatPeer): Flowable<List<IChatEvent>> = internalChatEvents(peer).onBackpressureBuffer()

    override fun chatState(peer: ChatPeer): Flowable<ChatState> = internalChatState(peer)

    override fun clearSavedMessageText(userId: Long): Single<Boolean> {
        return textMessagesLocalDataSource.clearSavedMessageText(userId)
    }

    override fun confirmMessageReceiving(receivedMessages: Map<Long, Long>) {
        serverDataSource.confirmMessageReceiving(receivedMessages)
    }

    /**
     * Joins each per-peer map's entry for temporaryId with the one for chatId. Messages use
     * mergeMessagesFun so loaded messages carry over; the other maps use mergeFun, which only
     * makes the temporary processor follow the real one.
     */
    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        messages.connect(temporaryId, chatId, ::mergeMessagesFun)
        chatStateUpdates.connect(temporaryId, chatId, ::mergeFun)
        chatEvents.connect(temporaryId, chatId, ::mergeFun)
        unblockedMessages.connect(temporaryId, chatId, ::mergeFun)
        sentMessagesMapper.connect(temporaryId, chatId, ::mergeFun)
        vipOffers.connect(temporaryId, chatId, ::mergeFun)
    }

    /**
     * Reads the map without getOrPut, so asking about an unknown peer creates no processor and
     * gives 0.
     */
    override fun currentMessageCount(peer: ChatPeer): Int = messages.get(peer)?.value?.size ?: 0

    /**
     * The newest id is read before the local list is emptied, since clearing it first would send
     * 0.
     */
    override fun deleteHistory(peer: ChatPeer) {
        serverDataSource.deleteHistory(peer.id, getNewestMessageId(peer))
        messages.get(peer)?.onNext(emptyList())
        chatEvents.get(peer)?.onNext(emptyList())
    }

    override fun deleteMessagesFromChat(peer: ChatPeer, messageIds: Array<Long>, forAllParticipants: Boolean) =
        serverDataSource.deleteMessages(peer, messageIds, forAllParticipants)

    override fun deleteUnsentMessage(peer: ChatPeer, message: IMessage) {
        textMessagesLocalDataSource.dropUnsentTextMessage(message.id)
        updateMessages(MessagesUpdate(peer, addedMessages = emptyList(), removedMessages = listOf(message)))
    }

    /**
     * Disposes every stored subscription, then lets the server data source release its own.
     */
    override fun destroy() {
        composite.dispose()
        serverDataSource.destroy()
    }

    override fun dropLocalMessage(messageId: Long) {
        textMessagesLocalDataSource.dropUnsentTextMessage(messageId)
    }

    override fun generateLocalEvent(event: IConversationEvent) = localEvents.onNext(event)

    override fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>> {
        return getMessagesWithHasMore(peer).map { pair ->
            pair.first.lastOrNull() to pair.second
        }
    }

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> = serverDataSource.getMessagesListAnswer()

    /**
     * combineLatest emits only after both sources have a value; both processors start with
     * defaults, so the first pair comes at once.
     */
    override fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>> {
        return Flowable.combineLatest(
            internalMessages(peer),
            internalChatState(peer).map { it.hasMore }) { msg, fullChat -> msg to fullChat }
    }

    /**
     * The list is ordered by time, so this is the id of the latest message rather than the highest
     * id; a negative id such as -3 is clamped to 0.
     */
    override fun getNewestMessageId(peer: ChatPeer): Long =
        (messagesList(peer).lastOrNull()?.id ?: 0L).coerceAtLeast(0L)

    override fun getSavedMessageText(peer: ChatPeer): String {
        return textMessagesLocalDataSource.getSavedMessageText(peer)
    }

    override fun getSentMessageAnswerFlow(): Flowable<SendMessageAnswer> = sentMessageAnswerFlow

    override fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>> {
        return sentMessagesMapper.getOrPut(peer, { BehaviorProcessor.createDefault(emptyMap()) })
    }

    override fun getUnsentMessages(currentUserId: Long): Single<List<UnsentTextMessage>> {
        return textMessagesLocalDataSource.getUnsentTextMessages(currentUserId)
    }

    override fun getUnsentMessagesFlow(currentUserId: Long) = textMessagesLocalDataSource.getUnsentTextMessagesFlow(currentUserId)

    override fun getVipOffer(peer: ChatPeer): Flowable<Boolean> = getVipOfferProcessor(peer)

    /**
     * A missing processor or value counts as having more history, so the chat is not full.
     */
    override fun isFullChat(peer: ChatPeer): Boolean = !(chatStateUpdates.get(peer)?.value?.hasMore ?: true)

    override fun isMediaUnlocked(peer: ChatPeer): Flowable<Boolean> = getLockMediaState(peer)

    override fun markMessageAsRead(chatId: Long, messageId: Long) =
        serverDataSource.markChatAsRead(chatId, messageId)

    override fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState) {
        serverDataSource.messageCreatingStateChange(chatId, creatingMessageState)
    }

    override fun messages(peer: ChatPeer): Flowable<List<IMessage>> {
        return internalMessages(peer)
    }

    /**
     * Creates the peer's processor on first use; gives an empty list when nothing is loaded.
     */
    override fun messagesList(peer: ChatPeer): List<IMessage> = internalMessages(peer).value ?: emptyList()

    /**
     * Reads the current event list without waiting; when condition holds, the event goes out
     * through localEvents and reaches the event strategies like any other event. The trailing run
     * {} makes the result Unit.
     */
    override fun newConditionalEvent(peer: ChatPeer, newEvent: IChatEvent, condition: (List<IChatEvent>) -> Boolean): Unit =
        internalChatEvents(peer).value?.takeIf(condition)?.run { localEvents.onNext(newEvent) }.run {}

    override fun removeMessages(peer: ChatPeer, messages: List<IMessage>) {
        updateMessages(MessagesUpdate(peer, emptyList(), messages))
    }

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) {
        // Equal messages, or two nulls, would only be removed and added back, so nothing is
        // queued.
        if (oldMessage == newMessage) return

        updateMessages(MessagesUpdate(
            peer,
            addedMessages = newMessage?.let(::listOf) ?: emptyList(),
            removedMessages = oldMessage?.let(::listOf) ?: emptyList()
        ))
    }

    /**
     * Pages from the smallest loaded id, or from 0 when the list is empty.
     */
    override fun requestMessages(peer: ChatPeer, count: Long) {
        requestMessages(peer, getOldestMessageId(peer), count)
    }

    override fun saveMessageText(peer: ChatPeer, text: String): Single<Boolean> {
        return textMessagesLocalDataSource.saveMessageText(peer, text).subscribeOnIO()
    }

    override fun sendInternalMessage(peer: ChatPeer, message: IMessage) {
        updateMessages(
            MessagesUpdate(
                peer,
                listOf(message)
            )
        )
    }

    /**
     * On success, setSentMessageAnswer updates the list and the id mapping before the caller sees
     * the state.
     */
    override fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long, isFreeAction: Boolean, diamondsEarned: Long): Maybe<SendingMessageState> {
        return serverDataSource.sendPresentMessage(peer, presentId, text, source, paidTime, ttl, isFreeAction, diamondsEarned)
            .doOnSuccess(::setSentMessageAnswer)
            .map { it.state }
    }

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState> {
        return serverDataSource.sendShareStreamMessage(peer, videoStreamId, ttl).doOnSuccess(::setSentMessageAnswer)
            .map { it.state }
    }

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState> {
        return serverDataSource.sendStickerMessage(peer, stickerId, ttl).doOnSuccess(::setSentMessageAnswer)
            .map { it.state }
    }

    override fun sendTextMessage(textMessage: TextMessage, peer: ChatPeer, toTop: Boolean) {
        // Errors are reported through handleThrowable and then swallowed by the empty error
        // consumer below.
        val state = AnswerType.IN_PROGRESS
        textMessagesLocalDataSource
            .getUnsentTextMessages(textMessage.senderId)
            .flatMapMaybe { unsentMessages ->
                val message = unsentMessages.find { it.id == textMessage.id }
                val exists = message != null
                // a message not stored yet is shown in the chat right away
                if (!exists) updateMessages(MessagesUpdate(peer, listOf(textMessage)))
                // A stored record already IN_PROGRESS means a send is under way, so nothing is
                // written; otherwise the record is inserted or updated with IN_PROGRESS.
                if (exists && message?.answerType == state) Maybe.empty<Long>()
                else insertOrUpdate(textMessage, peer, state, toTop)
            }
            .subscribeOn(messagesScheduler)
            .doOnError { it.handleThrowable() }
            .subscribe({ }, { })
            .let { composite.add(it) }
    }

    /**
     * Sends first, then hands the answer to sendToServerCompletable, which acts only if the
     * message is still stored as unsent.
     */
    override fun sendToServer(textMessage: TextMessage, peer: ChatPeer, toTop: Boolean): Completable =
        textMessagesServerDataSource.sendNewTextMessage(textMessage, peer, toTop)
            .subscribeOn(messagesScheduler)
            .flatMapCompletable { sendToServerCompletable(textMessage, it) }

    override fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long, isFreeAction: Boolean): Maybe<SendingMessageState> {
        return serverDataSource.sendVoteMessage(peer, vote, source, paidTime, ttl, isFreeAction).doOnSuccess(::setSentMessageAnswer)
            .map { it.state }
    }

    override fun setHasMore(peer: ChatPeer, hasMore: Boolean) {
        internalChatState(peer).onNext(ChatState(hasMore))
    }

    override fun setMessage(peer: ChatPeer, message: IMessage) {
        updateMessages(
            MessagesUpdate(
                peer,
                listOf(message)
            )
        )
    }

    override fun setRequestMessagesListAnswer(answer: RequestMessagesListAnswer) {
        // A failed answer changes neither the list nor hasMore.
        if (answer.result != RequestResult.SUCCESS) return

        updateMessages(MessagesUpdate(answer.peer, answer.messages))
        internalChatState(answer.peer).onNext(ChatState(answer.hasMore))
    }

    override fun setUpVipOffer(peer: ChatPeer, delay: Long) {
        // Each value of the peer's offer flag is re-emitted after delay seconds on the computation
        // scheduler and passed through filterIsFalse, and each value that gets through sets the
        // flag to true; the subscription lives in composite until destroy.
        getVipOfferProcessor(peer).delay(delay, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
            .filterIsFalse()
            .subscribeOn(messagesScheduler)
            .subscribe({ setUpVipOffer(peer) }, { it.handleThrowable() })
            .storeToComposite(composite)
    }

    override fun unblockMedia(peer: ChatPeer) = getLockMediaState(peer).onNext(true)

    override fun updateLocalMessage(textMessage: TextMessage, peer: ChatPeer, state: AnswerType, toTop: Boolean): Maybe<Long> {
        return textMessagesLocalDataSource
            .getUnsentTextMessages(textMessage.senderId)
            .subscribeOn(messagesScheduler)
            .flatMapMaybe {
                updateLocalMessageResult(textMessage, it, state, peer, toTop)
            }
    }

    override fun requestMessages(peer: ChatPeer, messageId: Long, count: Long) {
        // The request is keyed by the peer and the message id to page from.
        val oldestMessageId = MessageHistoryRequest(peer, messageId)
        serverDataSource.requestMessages(oldestMessageId, count)
    }

    private fun sendToServerCompletable(textMessage: TextMessage, answer: SendMessageAnswer): Completable {
        // Only the sender's unsent records are checked; an answer for a message no longer stored
        // is dropped.
        return getUnsentMessages(textMessage.senderId).map { unsentList ->
            if (unsentList.any { it.message.id == answer.initialMessage.id }) {
                // Success swaps the local message for the server's through setSentMessageAnswer;
                // any other result only publishes the answer and leaves the local message in
                // place.
                if (answer.result == AnswerType.SUCCESS) {
                    setSentMessageAnswer(answer)
                } else {
                    sentMessageAnswerFlow.onNext(answer)
                }
            }
        }.toCompletable()
    }

    private fun updateLocalMessageResult(textMessage: TextMessage, unsentMessages: List<UnsentTextMessage>, state: AnswerType, peer: ChatPeer, toTop: Boolean): Maybe<Long> {
        val message = unsentMessages.find { it.id == textMessage.id }
        return when {
            // Writes when there is no record or its state differs; a record already in this state
            // yields 0 without writing.
            message == null || message.answerType != state -> insertOrUpdate(textMessage, peer, state, toTop)
            else -> Maybe.just(0L)
        }
    }

    private fun getVipOfferProcessor(peer: ChatPeer) =
        vipOffers.getOrPut(peer, { BehaviorProcessor.createDefault(false) }) { }

    private fun getOldestMessageId(peer: ChatPeer): Long =
        (messagesList(peer).minByOrNull { it.id }?.id ?: 0L).coerceAtLeast(0L)

    private fun insertOrUpdate(textMessage: TextMessage, peer: ChatPeer, state: AnswerType, toTop: Boolean): Maybe<Long> {
        // The record reuses the message id as its own id, which is how sendTextMessage and
        // updateLocalMessageResult find it again.
        val unsentTextMessage = UnsentTextMessage(textMessage.id, peer, textMessage, state, toTop)
        return textMessagesLocalDataSource.insertUnsentTextMessage(unsentTextMessage).toMaybe()
    }

    private fun getLockMediaState(peer: ChatPeer) =
        unblockedMessages.getOrPut(peer, { BehaviorProcessor.createDefault(false) })

    // Drops removed messages, adds new ones, keeps one message per id and orders the result by time
    private fun merge(event: MessagesUpdate, messagesList: List<IMessage>): List<IMessage> {
        // An empty update returns the current list as it is, and the processor re-emits it.
        // Otherwise removal uses equality and happens before adding. distinctBy keeps the first
        // message with a given id, so a message already in the list wins over an added one with
        // the same id: list [a(id 1)] plus added [a2(id 1)] gives [a]. sortedBy is stable, so
        // messages with equal times keep their order.
        return if (event.isEmpty) messagesList
        else (messagesList.asSequence() - event.removedMessages.toSet() + event.addedMessages)
            .distinctBy { it.id }
            .sortedBy { it.time }
            .toList()
    }

    /**
     * Subscribes the temporary processor to the real one so it mirrors every later value, and
     * returns realProc.
     */
    fun <T> mergeFun(tmpProc: BehaviorProcessor<T>, realProc: BehaviorProcessor<T>): BehaviorProcessor<T> {
        realProc.subscribe(tmpProc)
        return realProc
    }

    // Carries messages already loaded for the temporary peer over to an empty real peer
    fun <T : List<*>> mergeMessagesFun(tmpProc: BehaviorProcessor<T>, realProc: BehaviorProcessor<T>): BehaviorProcessor<T> {
        // Copies only when the real list is empty and the temporary one has items, so real data is
        // never overwritten; subscribing afterwards makes the temporary processor mirror the real
        // list.
        if (realProc.value?.isEmpty() == true && tmpProc.value?.isEmpty() == false) {
            realProc.onNext(tmpProc.value!!)
        }
        realProc.subscribe(tmpProc)
        return realProc
    }

    private fun updateMessages(event: MessagesUpdate) {
        internalMessagesUpdates.onNext(event)
    }

    /**
     * Maps the local id to the server id, raises a local ReadChatEvent for the server message, and
     * queues an update replacing the initial message with the server one. With no server message,
     * the initial one is only removed. The answer is published last.
     */
    fun setSentMessageAnswer(answer: SendMessageAnswer) {
        val peer = answer.peer
        val initialMessage = answer.initialMessage
        val message = answer.message
        val messages = message?.let(::listOf) ?: emptyList()

        message?.also {
            sentMessagesMapper.getOrPut(peer, { BehaviorProcessor.createDefault(emptyMap()) }).let {
                // Copies the map so the value already emitted is not changed in place.
                val initialMap = it.value?.toMutableMap() ?: mutableMapOf()
                initialMap[initialMessage.id] = message.id
                it.onNext(initialMap)
            }

            generateLocalEvent(ReadChatEvent(answer.chatId, message.senderId, message.id))
        }

        updateMessages(
            MessagesUpdate(peer, messages, listOf(initialMessage))
        )
        sentMessageAnswerFlow.onNext(answer)
    }

    private fun setUpVipOffer(peer: ChatPeer) = getVipOfferProcessor(peer).onNext(true)

    /**
     * Creates the processor on first access, so readers and writers of a new peer share one that
     * starts empty.
     */
    private fun internalMessages(peer: ChatPeer) =
        messages.getOrPut(peer, { BehaviorProcessor.createDefault(emptyList()) })

    private fun internalChatEvents(peer: ChatPeer) =
        chatEvents.getOrPut(peer, { BehaviorProcessor.createDefault(emptyList()) })

    /**
     * hasMore starts true, so a peer counts as having older history until told otherwise.
     */
    private fun internalChatState(peer: ChatPeer) =
        chatStateUpdates.getOrPut(peer, { BehaviorProcessor.createDefault(ChatState(hasMore = true)) })

}
