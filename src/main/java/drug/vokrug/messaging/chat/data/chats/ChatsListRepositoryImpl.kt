/*
 * Keeps the chat list as two sets, pinned peers and history peers, and exposes their union as the
 * combined list. History changes are queued as add/remove events and applied one at a time on the
 * messages scheduler, so the history set changes asynchronously after the calls that request them.
 * Pinned changes are applied immediately and, when they alter the set, are sent to the server as a
 * comma-separated id string. Server chat-list requests and answers are passed straight through to
 * the data source. destroy stops the processing of queued history events.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class ChatsListRepositoryImpl @Inject constructor(
    private val serverDataSource: IChatListServerDataSource,
    rxSchedulersProvider: RxSchedulersProvider,
) : IChatsListRepository {

    /**
     * Each BehaviorProcessor starts with a default, so it always has a current value and new
     * subscribers receive that value at once.
     */
    private val pinnedChatsList: BehaviorProcessor<Set<ChatPeer>> = BehaviorProcessor.createDefault(emptySet())
    private val chatListHistory: BehaviorProcessor<Set<ChatPeer>> = BehaviorProcessor.createDefault(emptySet())
    private val conversationListHistoryHasMore: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    /**
     * Collects history change events from any caller; they are merged into chatListHistory only by
     * the subscription set up in init.
     */
    private val internalChatsListUpdates: PublishProcessor<ChatsListChangeEvent> = PublishProcessor.create()

    private val messagesScheduler: Scheduler = rxSchedulersProvider.messagesScheduler

    private val compositeDisposable = CompositeDisposable()
    /**
     * combineLatest emits only once both sources have a value, which their defaults provide
     * immediately. A peer that is both pinned and in the history appears once in the union.
     */
    private val chatsList = Flowable.combineLatest(
        pinnedChatsList,
        chatListHistory,
        BiFunction<Set<ChatPeer>, Set<ChatPeer>, Set<ChatPeer>> { pinned, history -> pinned union history }
    )
        .subscribeOn(messagesScheduler)

    init {
        compositeDisposable.add(
            internalChatsListUpdates.serialize()
                .onBackpressureBuffer()
                .observeOn(messagesScheduler)
                .subscribe({ change ->
                    val newList = merge(change, chatListHistory.value)
                    chatListHistory.offer(newList)
                }, { th ->
                    th.handleThrowable()
                })
        )
    }

    override fun destroy() {
        // Once the subscription is cleared, later add, update and remove calls are no longer
        // applied to the history.
        compositeDisposable.clear()
    }

    override fun requestChatsList(offset: Long, syncHistory: Boolean) {
        serverDataSource.requestChatList(offset, syncHistory)
    }

    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> {
        return serverDataSource.getChatsListAnswer()
    }

    override fun chatsListHasMore(): Flowable<Boolean> {
        return conversationListHistoryHasMore
    }

    override fun getChatsList(): Flowable<Set<ChatPeer>> = chatsList

    override fun getChatsListHistory(): Flowable<Set<ChatPeer>> = chatListHistory

    /**
     * Changes still waiting in the event queue may not be reflected in this value yet.
     */
    override fun getChatsListHistoryValue(): Set<ChatPeer>? = chatListHistory.value

    override fun addChatsToList(list: List<ChatPeer>) {
        internalChatsListUpdates.onNext(ChatsListChangeEvent(toAdd = list))
    }

    override fun addChatToList(peer: ChatPeer) {
        addChatsToList(listOf(peer))
    }

    override fun setHasMore(hasMore: Boolean) {
        conversationListHistoryHasMore.onNext(hasMore)
    }

    override fun updateChatList(peers: Pair<ChatPeer, ChatPeer?>) {
        // The first peer is added and the second, if present, is removed; for example, history {A,
        // C} with (B, A) becomes {B, C}.
        internalChatsListUpdates.onNext(ChatsListChangeEvent(listOf(peers.first), peers.second?.let { listOf(it) } ?: emptyList()))
    }

    override fun removeChatFromList(peer: ChatPeer) {
        internalChatsListUpdates.onNext(ChatsListChangeEvent(toRemove = listOf(peer)))
    }

    /*
    PINNED CHATS ACTIONS
     */

    override fun isPinnedChat(peer: ChatPeer): Boolean {
        // Returns false when the processor holds no value.
        return pinnedChatsList.value?.contains(peer) ?: false
    }

    override fun setupPinnedChats(peers: Set<ChatPeer>) {
        pinnedChatsList.onNext(peers)
    }

    override fun pinnedConversationsList(): Flowable<Set<ChatPeer>> = pinnedChatsList

    /**
     * Returns true and saves to the server only when the peer was not already pinned; pinning an
     * already-pinned peer returns false and sends nothing.
     */
    override fun pinChat(peer: ChatPeer): Boolean {
        return pinnedChatsList.value?.let {
            if (!it.contains(peer)) {
                val newList = it + peer
                pinnedChatsList.onNext(newList)
                savePinnedChatIdsToServer(newList)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun unpinChat(peer: ChatPeer): Boolean {
        return pinnedChatsList.value?.run {
            if (contains(peer)) {
                val newList = this - peer
                pinnedChatsList.onNext(newList)
                savePinnedChatIdsToServer(newList)
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Only CHAT-type peers are kept; for example, pinned CHAT 5, CHAT 7 and a peer of another type
     * produce "5,7" in the set's iteration order.
     */
    private fun savePinnedChatIdsToServer(peers: Set<ChatPeer>) {
        val settingsStr = peers
            .asSequence()
            .filter { it.type == ChatPeer.Type.CHAT }
            .joinToString(",") { it.id.toString() }
        serverDataSource.savePinnedChatIdsToServer(settingsStr)
    }

    /**
     * Removals are applied before additions, so a peer in both lists stays: old {A, B} with
     * toRemove [A] and toAdd [A, C] gives {A, B, C}. A null old list yields just the added peers.
     */
    private fun merge(change: ChatsListChangeEvent, oldList: Set<ChatPeer>?): Set<ChatPeer> {
        return when (oldList) {
            null -> change.toAdd.toSet()
            else -> {
                oldList - change.toRemove + change.toAdd
            }
        }
    }

    private data class ChatsListChangeEvent(val toAdd: List<ChatPeer> = emptyList(), val toRemove: List<ChatPeer> = emptyList())
}
