/*
 * Holds the chat list as two sets in BehaviorProcessors, pinned peers and history peers, and
 * exposes their union as chatsList. History is never written directly: add, remove and update
 * calls post a ChatsListChangeEvent to a serialized PublishProcessor. A single subscriber on the
 * messages scheduler then applies each event to the current history set. Pinning and unpinning
 * replace the pinned set synchronously and send the CHAT-type pinned ids to the server. Chat-list
 * requests and answers pass straight through to the server data source.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IChatsListRepository
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class ChatsListRepositoryImpl @Inject constructor(
        private val serverDataSource: IChatListServerDataSource,
        rxSchedulersDataSource: RxSchedulersDataSource
) : IChatsListRepository {
    private val pinnedChatsList: BehaviorProcessor<Set<ChatPeer>> = BehaviorProcessor.createDefault(setOf())
    private val chatListHistory: BehaviorProcessor<Set<ChatPeer>> = BehaviorProcessor.createDefault(setOf())
    private val conversationListHistoryHasMore = BehaviorProcessor.createDefault(true)
    private val internalChatsListUpdates = PublishProcessor.create<ChatsListChangeEvent>().toSerialized()

    private val messagesScheduler: Scheduler = rxSchedulersDataSource.messagesScheduler
    private val compositeDisposable = CompositeDisposable()

    /**
     * Both sources start with an empty set, so a subscriber gets the union at once. A new value on
     * either set emits the union again, and a peer found in both sets appears once.
     */
    private val chatsList = Flowable.combineLatest(pinnedChatsList,
            chatListHistory,
            BiFunction { pinned: Set<ChatPeer>, history: Set<ChatPeer> ->
                pinned.union(history)
            }).subscribeOn(messagesScheduler)

    init {
        // Events are applied one at a time on messagesScheduler, so each read of
        // chatListHistory.value sees the result of the previous event. After destroy() disposes
        // this subscription, change events no longer reach the history.
        internalChatsListUpdates
                .onBackpressureBuffer()
                .observeOn(messagesScheduler)
                .subscribe({ event ->
                    chatListHistory.offer(merge(event, chatListHistory.value))
                }, { it.handleThrowable() })
                .storeToComposite(compositeDisposable)
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun requestChatsList(offset: Long, syncHistory: Boolean) {
        serverDataSource.requestChatList(offset, syncHistory)
    }

    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> = serverDataSource.getChatsListAnswer()

    override fun chatsListHasMore(): Flowable<Boolean> = conversationListHistoryHasMore

    override fun getChatsList(): Flowable<Set<ChatPeer>> = chatsList

    override fun getChatsListHistory(): Flowable<Set<ChatPeer>> = chatListHistory

    override fun getChatsListHistoryValue(): Set<ChatPeer> = chatListHistory.value

    override fun addChatsToList(list: List<ChatPeer>) = internalChatsListUpdates.onNext(ChatsListChangeEvent(toAdd = list))

    override fun addChatToList(peer: ChatPeer) = addChatsToList(listOf(peer))

    override fun setHasMore(hasMore: Boolean) = conversationListHistoryHasMore.onNext(hasMore)

    /**
     * Example: Pair(B, A) adds B and removes A in one event, while Pair(B, null) only adds B.
     */
    override fun updateChatList(peers: Pair<ChatPeer, ChatPeer?>) {
        val to = listOf(peers.first)
        val from = peers.second?.let { listOf(it) } ?: emptyList()
        internalChatsListUpdates.onNext(ChatsListChangeEvent(toAdd = to, toRemove = from))
    }

    override fun removeChatFromList(peer: ChatPeer) = internalChatsListUpdates.onNext(ChatsListChangeEvent(toRemove = listOf(peer)))

    override fun isPinnedChat(peer: ChatPeer) = pinnedChatsList.value?.contains(peer) ?: false

    override fun setupPinnedChats(peers: Set<ChatPeer>) = pinnedChatsList.onNext(peers)

    override fun pinnedConversationsList(): Flowable<Set<ChatPeer>> = pinnedChatsList

    /**
     * Returns false without emitting or saving when the peer is already pinned. On success the
     * whole new set is saved, not just the added peer.
     */
    override fun pinChat(peer: ChatPeer): Boolean {
        val pinnedChatsListValue = pinnedChatsList.value
        return if (pinnedChatsListValue != null && !pinnedChatsListValue.contains(peer)) {
            val newPinnedChats = pinnedChatsListValue + peer
            pinnedChatsList.onNext(newPinnedChats)
            savePinnedChatIdsToServer(newPinnedChats)
            true
        } else {
            false
        }
    }

    override fun unpinChat(peer: ChatPeer): Boolean {
        val pinnedChatsListValue = pinnedChatsList.value
        return if (pinnedChatsListValue != null && pinnedChatsListValue.contains(peer)) {
            val newPinnedChats = pinnedChatsListValue - peer
            pinnedChatsList.onNext(newPinnedChats)
            savePinnedChatIdsToServer(newPinnedChats)
            true
        } else {
            false
        }
    }

    /**
     * Example: CHAT peers with ids 5 and 7 plus a peer of another type give "5,7". A set with no
     * CHAT peers gives an empty string.
     */
    private fun savePinnedChatIdsToServer(peers: Set<ChatPeer>) {
        val settingStr = peers.asSequence()
                .filter { it.type == ChatPeer.Type.CHAT }
                .joinToString(",", transform = { it.id.toString() })
        serverDataSource.savePinnedChatIdsToServer(settingStr)
    }

    /**
     * Removals apply before additions, so a peer listed in both ends up present. For example, {A,
     * B} with toRemove [A] and toAdd [C] gives {B, C}. With no old set, removals are ignored.
     */
    private fun merge(event: ChatsListChangeEvent, oldList: Set<ChatPeer>?): Set<ChatPeer> {
        if(oldList == null) {
            return event.toAdd.toSet()
        } else {
            return oldList.minus(event.toRemove).plus(event.toAdd)
        }
    }

    private data class ChatsListChangeEvent (val toAdd: List<ChatPeer> = emptyList(), val toRemove: List<ChatPeer> = emptyList())
}
