/*
 * Holds per-peer reactive state for chats: message lists, chat events, has-more state, media
 * unlock flags, sent-id mappings and VIP offer flags. Each value sits in a BehaviorProcessor that
 * a PeerMap creates with a default on first access. Message changes travel as ChangeEvents through
 * one serialized processor, and a single subscriber merges each into the current list. Server and
 * locally generated events form one shared stream, and chat events from it are filed per chat by a
 * strategy chosen from the event class. Sends, requests and acknowledgements go to the server data
 * source; drafts go to the local one.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IConversationEvent
import io.reactivex.Flowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatState
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.IMessagesRepository
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.ReceivedChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TtlChangeChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.storeToComposite
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * An event with nothing to add or remove; merge returns the current list untouched for it.
 */
private fun ChangeEvent.isEmpty(): Boolean = messagesToAdd.isEmpty() && messagesToRemove.isEmpty()

/**
 * The reified T lets the is-check run at runtime, so typed<ReadChatEvent>() passes only read
 * events and drops every other kind.
 */
inline fun <reified T : IConversationEvent> Flowable<IConversationEvent>.typed(): Flowable<T> {
    return filter { it is T }.map { it as T }
}

class MessagesRepositoryImpl @Inject constructor(private val serverDataSource: IMessagesServerDataSource,
                                                 private val messagesLocalDataSource: IMessagesLocalDataSource,
                                                 rxSchedulersDataSource: RxSchedulersDataSource) : IMessagesRepository {

    /**
     * Owns every internal subscription, including those added by setUpVipOffer; destroy clears
     * them.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Merging and event handling are subscribed on this scheduler.
     */
    private val messagesScheduler = rxSchedulersDataSource.getMessagesScheduler()

    /**
     * Behavior processors replay the latest value, so a late subscriber gets the current list,
     * flag or state at once.
     */
    private val messages = PeerMap<BehaviorProcessor<List<IMessage>>>()
    private val chatEvents = PeerMap<BehaviorProcessor<List<IChatEvent>>>()
    private val chatStateUpdates = PeerMap<BehaviorProcessor<ChatState>>()
    private val unblockedMessages = PeerMap<BehaviorProcessor<Boolean>>()
    /**
     * Maps a locally created message id to the id of the message in the send answer;
     * setSendMessageAnswer fills it.
     */
    private val sentMessagesMapper = PeerMap<BehaviorProcessor<Map<Long, Long>>>()
    private val vipOffers = PeerMap<BehaviorProcessor<Boolean>>()

    /**
     * Being serialized, it accepts onNext from any thread and delivers one event at a time to the
     * merge subscriber.
     */
    private val internalMessagesUpdates = PublishProcessor.create<ChangeEvent>().toSerialized()

    private val keepStrategy = KeepAllChatEventStorageStrategy()
    private val ignoreStrategy = IgnoreChatEventStorageStrategy()
    private val uniqueStrategy = UniqueForUserChatEventStorageStrategy()

    /**
     * Lookup uses the exact runtime class. A class not listed, including a subclass of a listed
     * one, gets no strategy, so nothing is inserted, although the copied list is still emitted.
     * NewMessageEvent entries never enter the event list.
     */
    private val chatEventStrategies: Map<KClass<out IChatEvent>, IChatEventStorageStrategy> = mapOf(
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

    private val localEvents = PublishProcessor.create<IConversationEvent>()
    /**
     * The server source receives getNewestMessageId as a function reference, and each call reads
     * the peer's current message list.
     */
    private val serverEvents = serverDataSource.listenChatsEvents(this::getNewestMessageId)
            .subscribeOn(messagesScheduler)
    /**
     * share gives the init chain and every caller of allEvents() one common upstream subscription
     * to the merged server and local events.
     */
    private val allEvents = Flowable.merge(serverEvents, localEvents)
            .subscribeOn(messagesScheduler)
            .share()

    init {
        internalMessagesUpdates.subscribeOn(messagesScheduler)
                .subscribe {
                    // All list changes run one at a time through this subscriber, because the
                    // processor is serialized. Reading the current value and emitting the merged result
                    // therefore never interleave, and no update overwrites another.
                    internalMessages(it.peer).onNext(merge(it, messagesList(it.peer)))
                }
                .storeToComposite(compositeDisposable)

        // Every chat event is stored under a CHAT-type peer built from its chatId, so only that
        // peer's chatEvents stream sees it.
        allEvents
                .filter { it is IChatEvent }
                .map { it as IChatEvent }
                .subscribe { chatEvent ->
                    val peer = ChatPeer(ChatPeer.Type.CHAT, chatEvent.chatId)
                    val citProc = chatEvents.getOrPut(peer) { BehaviorProcessor.createDefault(emptyList()) }
                    // Works on a copy, so the list already emitted to subscribers is never
                    // mutated.
                    val currentValues = citProc.value?.toMutableList() ?: mutableListOf()
                    chatEventStrategies[chatEvent::class]?.insert(currentValues, chatEvent)
                    // Emits even when the strategy inserted nothing, so subscribers also get
                    // unchanged lists.
                    citProc.onNext(currentValues)
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * After clear, the merge and chat-event subscribers stop, so later updateMessages calls no
     * longer change any list. The processors stay in their maps.
     */
    override fun destroy() {
        compositeDisposable.clear()
        serverDataSource.destroy()
    }

    override fun getVipOffer(peer: ChatPeer): Flowable<Boolean> = getVipOfferProcessor(peer)

    /**
     * Each false value from the peer's processor, including the initial default, produces true
     * after delay seconds. With delay 30, a fresh peer turns true 30 s later. The true it emits
     * fails the first filter, so it does not trigger itself. Each call adds another subscription.
     */
    override fun setUpVipOffer(peer: ChatPeer, delay: Long) {
        getVipOfferProcessor(peer).subscribeOn(messagesScheduler)
                .filter(Boolean::not)
                .delay(delay, TimeUnit.SECONDS)
                .filter(Boolean::not)
                .subscribe { getVipOfferProcessor(peer).onNext(true) }
                .storeToComposite(compositeDisposable)
    }

    override fun allEvents(): Flowable<IConversationEvent> = allEvents

    override fun chatEvents(peer: ChatPeer): Flowable<List<IChatEvent>> = internalChatEvents(peer)

    override fun messages(peer: ChatPeer): Flowable<List<IMessage>> = internalMessages(peer)

    /**
     * The list is sorted by time ascending, so lastOrNull is the newest message, paired with
     * hasMore.
     */
    override fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>> = getMessagesWithHasMore(peer)
            .map { Pair(it.first.lastOrNull(), it.second) }

    /**
     * Both processors start with defaults, so combineLatest emits at once; a fresh peer yields
     * ([], true).
     */
    override fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>> {
        return Flowable.combineLatest(internalMessages(peer),
                internalChatState(peer),
                BiFunction { first, second -> Pair(first, second.hasMore) })
    }

    override fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>> =
            sentMessagesMapper.getOrPut(peer) { BehaviorProcessor.createDefault(emptyMap()) }

    override fun setMessage(peer: ChatPeer, message: IMessage) {
     setMessages(peer, listOf(message))
    }

    /**
     * Sends the newest id before clearing, because getNewestMessageId reads the list that the next
     * line empties. get does not create a processor, so a peer never accessed is not cleared
     * locally. The clear goes straight to the processor instead of through the merge queue.
     */
    override fun deleteHistory(peer: ChatPeer) {
        serverDataSource.deleteHistory(peer.id, getNewestMessageId(peer))
        messages.get(peer)?.onNext(emptyList())
    }

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) {
        // Equal messages, including both null, change nothing. Otherwise the removal and the
        // addition share one ChangeEvent so the merge applies them together; old null with new m
        // only adds m.
        if (oldMessage == newMessage) return
        updateMessages(ChangeEvent(peer,
                if (newMessage != null) listOf(newMessage) else emptyList(),
                if (oldMessage != null) listOf(oldMessage) else emptyList())
        )
    }

    override fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState) =
            serverDataSource.messageCreatingStateChange(chatId, creatingMessageState)

    override fun removeMessages(peer: ChatPeer, messages: List<IMessage>) {
        updateMessages(ChangeEvent(peer, emptyList(), messages))
    }

    override fun generateLocalEvent(event: IConversationEvent) {
        localEvents.onNext(event)
    }

    override fun newConditionalEvent(peer: ChatPeer,
                                     newEvent: IChatEvent,
                                     condition: (List<IChatEvent>) -> Boolean) {
        // The processor is created with an empty list, so the condition sees at least an empty
        // list. A passing event goes through localEvents and is stored by the same strategies as
        // server events.
        val currentList = internalChatEvents(peer).value
        if (currentList != null && condition(currentList)) {
            localEvents.onNext(newEvent)
        }
    }

    override fun confirmMessageReceiving(receivedMessages: Map<Long, Long>) =
            serverDataSource.confirmMessageReceiving(receivedMessages)

    override fun markMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerTypes, Boolean>> =
            serverDataSource.markChatAsRead(chatId, messageId)

    override fun requestMessages(peer: ChatPeer, count: Long) {
        // Pages backwards from the oldest known message id, or from 0 when the list is empty or
        // that id is negative.
        serverDataSource.requestMessages(peer, getOldestMessageId(peer), count)
    }

    override fun requestMessages(peer: ChatPeer, messageId: Long, count: Long) {
        serverDataSource.requestMessages(peer, messageId, count)
    }

    override fun sendTextMessage(peer: ChatPeer, text: String, ttl: Long): Maybe<SendingMessageState> =
            serverDataSource.sendTextMessage(peer, text, ttl)

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState> =
            serverDataSource.sendStickerMessage(peer, stickerId, ttl)

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState> =
            serverDataSource.sendShareStreamMessage(peer, videoStreamId, ttl)

    override fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState> =
            serverDataSource.sendVoteMessage(peer, vote, source, paidTime, ttl)

    override fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long):
            Maybe<SendingMessageState> = serverDataSource.sendPresentMessage(peer, presentId, text, source, paidTime, ttl)

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> = serverDataSource.messagesListAnswer

    override fun getSendMessageAnswer(): Flowable<SendMessageAnswer> = serverDataSource.sendMessagesAnswer

    /**
     * A peer with no state yet falls back to hasMore true, so it does not count as full.
     */
    override fun isFullChat(peer: ChatPeer): Boolean = !(chatStateUpdates.get(peer)?.value?.hasMore ?: true)

    override fun setSendMessageAnswer(answer: SendMessageAnswer) {
        val chatPeer = answer.peer
        val initialMessage = answer.initialMessage
        val resultMessage = answer.message
        // While sending, the initial message is merged into the list like any other message.
        if (answer.state == SendingMessageState.State.SENDING) {
            setMessage(answer.peer, initialMessage)
        } else {
            // Without a result message, the initial message is only removed. With one, the result
            // replaces it in the same change, and the id mapping plus a local ReadChatEvent are
            // published first; initial id 7 and result id 1200 add the entry 7 to 1200.
            val messageList = if (resultMessage != null) listOf(resultMessage) else emptyList()
            resultMessage?.let { message ->
                // remember which server id the locally created message got
                val idMap = sentMessagesMapper.getOrPut(chatPeer) { BehaviorProcessor.createDefault(emptyMap()) }
                // Copies the map so the map already emitted is not mutated.
                val currentValues = idMap.value?.toMutableMap() ?: mutableMapOf()
                currentValues[initialMessage.id] = message.id
                idMap.onNext(currentValues)
                generateLocalEvent(ReadChatEvent(answer.chatId, message.senderId, message.id))
            }
            updateMessages(ChangeEvent(chatPeer, messageList, listOf(answer.initialMessage)))
        }
    }

    override fun setRequestMessagesListAnswer(answer: RequestMessagesListAnswer) {
        // Answers other than SUCCESS leave messages and hasMore as they were.
        if (answer.result == AnswerTypes.SUCCESS) {
            setMessages(answer.peer, answer.messages)
            internalChatState(answer.peer).onNext(ChatState(answer.hasMore))
        }

    }

    override fun setHasMore(peer: ChatPeer, hasMore: Boolean) {
        internalChatState(peer).onNext(ChatState(hasMore))
    }

    /**
     * Every map gets mergeFun, which subscribes the temporary id's processor to the real chat's
     * processor and returns the real one, so observers of the temporary peer receive the real
     * chat's values.
     */
    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        messages.connect(temporaryId, chatId, this::mergeFun)
        chatStateUpdates.connect(temporaryId, chatId, this::mergeFun)
        chatEvents.connect(temporaryId, chatId, this::mergeFun)
        unblockedMessages.connect(temporaryId, chatId, this::mergeFun)
        sentMessagesMapper.connect(temporaryId, chatId, this::mergeFun)
        vipOffers.connect(temporaryId, chatId, this::mergeFun)
    }

    override fun setMessages(peer: ChatPeer, messages: List<IMessage>) {
        updateMessages(ChangeEvent(peer, messages))
    }

    /**
     * get does not create a processor, so an unknown peer counts 0.
     */
    override fun currentMessageCount(peer: ChatPeer): Int = messages.get(peer)?.value?.size ?: 0

    override fun isMediaUnlocked(peer: ChatPeer): Flowable<Boolean> = getLockMediaState(peer)

    private fun getLockMediaState(peer: ChatPeer): BehaviorProcessor<Boolean> =
            unblockedMessages.getOrPut(peer) { BehaviorProcessor.createDefault(false) }

    override fun unblockMedia(peer: ChatPeer) {
        getLockMediaState(peer).onNext(true)
    }

    override fun chatState(peer: ChatPeer): Flowable<ChatState> = internalChatState(peer)

    override fun saveMessageText(chat: Chat, text: String): Single<Boolean> =
            messagesLocalDataSource.saveMessageText(chat.id, text)
                    .subscribeOn(Schedulers.io())

    override fun getSavedMessageText(chat: Chat) = messagesLocalDataSource.getSavedMessageText(chat.id)

    private fun updateMessages(event: ChangeEvent) {
        internalMessagesUpdates.onNext(event)
    }

    private fun getVipOfferProcessor(peer: ChatPeer): BehaviorProcessor<Boolean> {
        return vipOffers.getOrPut(peer, { BehaviorProcessor.createDefault(false) }, { })
    }

    private fun internalMessages(peer: ChatPeer): BehaviorProcessor<List<IMessage>> =
            messages.getOrPut(peer) { BehaviorProcessor.createDefault(emptyList()) }

    /**
     * Reading the list here creates the peer's processor if it is missing.
     */
    private fun messagesList(peer: ChatPeer): List<IMessage> = internalMessages(peer).value ?: emptyList()

    private fun internalChatEvents(peer: ChatPeer): BehaviorProcessor<List<IChatEvent>> =
            chatEvents.getOrPut(peer) { BehaviorProcessor.createDefault(emptyList()) }

    private fun internalChatState(peer: ChatPeer): BehaviorProcessor<ChatState> =
            chatStateUpdates.getOrPut(peer) { BehaviorProcessor.createDefault(ChatState(true)) }

    // applies removals and additions, then keeps the list distinct and ordered by time
    private fun merge(event: ChangeEvent, messagesList: List<IMessage>) = if (event.isEmpty()) {
        messagesList
    } else {
        // minus drops every message equal to one being removed, additions go on after, and
        // distinct keeps the first of equal messages, so an added message equal to a kept one
        // stays at the kept one's position. Current [a(t=1), b(t=3)], remove [b], add [c(t=2), a]
        // gives [a, c]. The sort is stable, so equal times keep that order.
        messagesList.asSequence()
                .minus(event.messagesToRemove)
                .plus(event.messagesToAdd)
                .distinct()
                .sortedWith(Comparator { o1, o2 -> compareValues(o1.time, o2.time) })
                .toList()
    }

    // the temporary processor follows the real one from now on
    private fun <T> mergeFun(tmpProc: BehaviorProcessor<T>, realProc: BehaviorProcessor<T>): BehaviorProcessor<T> {
        // The real processor replays its current value to the temporary one at once, then forwards
        // every later value and terminal signal.
        realProc.subscribe(tmpProc)
        return realProc
    }

    /**
     * The list is time-sorted, so the last element is the newest. An empty list or a negative id
     * gives 0; a last id of -3 gives 0.
     */
    override fun getNewestMessageId(peer: ChatPeer): Long = messagesList(peer).lastOrNull()?.id?.takeIf { it >= 0 } ?: 0L

    /**
     * The same as getNewestMessageId, but for the first and oldest message in the list.
     */
    private fun getOldestMessageId(peer: ChatPeer): Long = messagesList(peer).firstOrNull()?.id?.takeIf { it >= 0 } ?: 0L
}
