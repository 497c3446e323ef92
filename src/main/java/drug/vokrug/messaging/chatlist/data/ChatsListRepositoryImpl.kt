package drug.vokrug.messaging.chatlist.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.getOrCreate
import drug.vokrug.subscribeWithLogError
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.ConcurrentHashMap

@UserScope
class ChatsListRepositoryImpl(
    private val serverDataSource: IChatListServerDataSource,
    chatFoldersUseCases: IChatFoldersUseCases,
    rxSchedulersProvider: RxSchedulersProvider,
) : IChatsListRepository {

    private val chatsMap = ConcurrentHashMap<Long, BehaviorProcessor<Set<ChatPeer>>>()
    /**
     * No default value, so combineLatest below emits nothing and pinChat/unpinChat return false
     * until setupPinnedChats supplies the first set.
     */
    private val pinnedChats = BehaviorProcessor.create<Set<ChatPeer>>()
    private val chatHistoryMap = ConcurrentHashMap<Long, BehaviorProcessor<Set<ChatPeer>>>()
    private val conversationListHistoryHasMoreMap = ConcurrentHashMap<Long, BehaviorProcessor<Boolean>>()
    private val internalChatsListUpdatesMap = ConcurrentHashMap<Long, BehaviorProcessor<ChatListUpdatesEvent>>()

    private val messagesScheduler: Scheduler = rxSchedulersProvider.messagesScheduler
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val chatElementUpdatesProcessor: PublishProcessor<ChatPeer> = PublishProcessor.create()

    private val unreadCountUpdatesMap: ConcurrentHashMap<Long, BehaviorProcessor<Set<ChatPeer>>> = ConcurrentHashMap()

    private val selectedChatsListProcessor: BehaviorProcessor<Set<ChatPeer>>

    init {
        selectedChatsListProcessor = BehaviorProcessor.createDefault(setOf())

        // The "all" folder shows pinned chats together with its history
        compositeDisposable.add(
            chatFoldersUseCases.getChatFoldersIterable()
                .flatMap { chatFolder ->
                    val historyProcessor = chatHistoryMap.getOrPut(chatFolder.id) {
                        // Starts empty so the combined list can emit as soon as pinned chats are
                        // known.
                        BehaviorProcessor.createDefault(emptySet())
                    }
                    Flowable.combineLatest(
                        pinnedChats,
                        historyProcessor
                    ) { pinned: Set<ChatPeer>, history: Set<ChatPeer> ->
                        val chats = if (chatFolder.id == ChatFolderType.ALL.id) {
                            // Being a set union, a chat that is both pinned and in history appears
                            // once.
                            pinned.union(history)
                        } else {
                            history
                        }
                        chatFolder.id to chats
                    }
                }
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError { (folderId, chatsSet) ->
                    chatsSet.size
                    chatsMap.getOrCreate(folderId).onNext(chatsSet)
                }
        )

        compositeDisposable.add(
            chatFoldersUseCases.getChatFoldersIterable()
                .flatMap { chatFolder ->
                    internalChatsListUpdatesMap.getOrCreate(chatFolder.id)
                        .map { chatFolder.id to it }
                }
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError { (folderId, event) ->
                    event.javaClass.toString()
                    val store = chatHistoryMap.getOrPut(folderId) {
                        BehaviorProcessor.createDefault(emptySet())
                    }
                    // Read before the offer so the merge starts from the previous history of this
                    // folder.
                    val currentValue = chatHistoryMap[folderId]?.value
                    store.offer(merge(event, currentValue))
                }
        )

        // Any selection change re-emits all folder lists.
        compositeDisposable.add(
            selectedChatsListProcessor
                .subscribeOnIO()
                .subscribeWithLogError { triggerChatListUpdate() }
        )
    }

    private fun getUnreadCountUpdatesProcessor(folderId: Long): BehaviorProcessor<Set<ChatPeer>> {
        return unreadCountUpdatesMap.getOrPut(folderId) { BehaviorProcessor.createDefault(emptySet()) }
    }

    private fun merge(
        chatListUpdatesEvent: ChatListUpdatesEvent,
        chatsIdsMutableSet: Set<ChatPeer>?
    ): Set<ChatPeer> {
        return when {
            // With no stored history the event's removals are ignored and only its added peers
            // form the set.
            chatsIdsMutableSet == null -> {
                chatListUpdatesEvent.addedConversationsIds.toMutableSet()
            }
            else -> {
                // Removals are applied before additions, so a peer listed in both ends up present:
                // {a,b} with remove [b] and add [b,c] gives {a,b,c}.
                chatsIdsMutableSet
                    .minus(chatListUpdatesEvent.conversationsIdsToRemove.toMutableSet())
                    .plus(chatListUpdatesEvent.addedConversationsIds)
            }
        }
    }

    // Only chats (not other peer types) are stored on the server
    private fun savePinnedChatIdsToServer(peers: Set<ChatPeer>) {
        // Peers of other types are dropped, e.g. CHAT peers with ids 5 and 9 give "5,9"; order
        // follows the set's iteration.
        val result = peers.asSequence()
            .filter { it.type == ChatPeer.Type.CHAT }
            .joinToString(",") { it.id.toString() }
        serverDataSource.savePinnedChatIdsToServer(result)
    }

    /**
     * A slow subscriber only receives the most recent set.
     */
    override fun getChatsList(chatFolderId: Long): Flowable<Set<ChatPeer>> = chatsMap.getOrCreate(chatFolderId)
        .onBackpressureLatest()

    override fun addChatToList(chatFolderIds: Array<Long>, peer: ChatPeer) {
        addChatsToList(chatFolderIds, listOf(peer))
    }

    override fun addChatsToList(chatFolderIds: Array<Long>, list: List<ChatPeer>) {
        val event = ChatListUpdatesEvent(list)
        // The same event object is both the default of a new processor and the next value;
        // re-applying it yields the same set.
        chatFolderIds.forEach { chatFolderId ->
            internalChatsListUpdatesMap.getOrPut(chatFolderId) { BehaviorProcessor.createDefault(event) }
                .onNext(event)
        }
    }

    /**
     * The first peer of the pair is added and the second removed; either may be null.
     */
    override fun updateChatList(chatFolderId: Long, peers: Pair<ChatPeer?, ChatPeer?>) {
        val event = ChatListUpdatesEvent(
            peers.first?.let { listOf(it) } ?: emptyList(),
            peers.second?.let { listOf(it) } ?: emptyList()
        )
        internalChatsListUpdatesMap.getOrCreate(chatFolderId)
            .onNext(event)
    }

    override fun removeChatFromList(chatFolderId: Long, peer: ChatPeer) {
        internalChatsListUpdatesMap.getOrCreate(chatFolderId)
            .onNext(
                ChatListUpdatesEvent(
                    conversationsIdsToRemove = listOf(peer)
                )
            )
    }

    /**
     * An empty event merges to the same contents but still emits, so every folder's list is pushed
     * to subscribers again.
     */
    override fun triggerChatListUpdate() {
        internalChatsListUpdatesMap.forEach { (_, u) ->
            u.onNext(ChatListUpdatesEvent())
        }
    }

    override val chatsListAnswerFlow: Flowable<RequestChatsListAnswer>
        get() = serverDataSource.chatsListAnswer

    override fun getChatsListHasMoreFlow(chatFolderId: Long): Flowable<Boolean> {
        // Assumes more history exists until setHasMore reports otherwise.
        val processor: BehaviorProcessor<Boolean> = conversationListHistoryHasMoreMap.getOrPut(chatFolderId) {
            BehaviorProcessor.createDefault(true)
        }
        return processor
    }

    override fun getChatsListHistoryFlow(chatFolderId: Long): Flowable<Set<ChatPeer>> {
        return chatHistoryMap.getOrCreate(chatFolderId)
    }

    override fun getChatsListHistoryValue(chatFolderId: Long): Set<ChatPeer>? {
        val store = chatHistoryMap.getOrCreate(chatFolderId)
        return store.value
    }

    override val pinnedConversationsFlow: Flowable<Set<ChatPeer>>
        get() = pinnedChats

    override val selectedChatsFlow: Flowable<Set<ChatPeer>>
        get() = selectedChatsListProcessor.onBackpressureLatest()

    override fun getSelectedChatsList(): List<ChatPeer> {
        val listOfChats: Set<ChatPeer>? = selectedChatsListProcessor.value
        return listOfChats?.toList() ?: emptyList()
    }

    override fun getUnreadCountUpdatesFlow(folderId: Long): Flowable<Set<ChatPeer>> {
        // Buffered so no unread-count update is dropped under backpressure.
        return getUnreadCountUpdatesProcessor(folderId).onBackpressureBuffer()
    }

    override fun isChatSelected(peer: ChatPeer): Boolean = selectedChatsListProcessor.value?.contains(peer) ?: false

    override fun isPinnedChat(peer: ChatPeer): Boolean = pinnedChats.value?.contains(peer) ?: false

    /**
     * False when pinned chats are not yet loaded or the peer is already pinned; otherwise the new
     * set is published locally and then saved to the server.
     */
    override fun pinChat(peer: ChatPeer): Boolean {
        val currentIds = pinnedChats.value ?: return false
        if (currentIds.contains(peer)) {
            return false
        }
        currentIds.plus(peer).also { newList ->
            pinnedChats.onNext(newList)
            savePinnedChatIdsToServer(newList)
        }
        return true
    }

    override fun requestChatsList(offset: Long, lastChatId: Long, chatFolderId: Long, syncHistory: Boolean) {
        serverDataSource.requestChatList(offset, lastChatId, chatFolderId, syncHistory)
    }

    /**
     * Toggles the peer: adds it if absent, removes it if present.
     */
    override fun selectChat(peer: ChatPeer) {
        val list = selectedChatsListProcessor.value
        val newList = when {
            list?.contains(peer) == false -> list + peer
            list != null -> list - peer
            else -> null
        }
        newList?.also { selectedChatsListProcessor.onNext(it) }
    }

    override fun setChatElementUpdate(peer: ChatPeer) {
        chatElementUpdatesProcessor.onNext(peer)
    }

    override fun setHasMore(chatFolderId: Long, hasMore: Boolean) {
        conversationListHistoryHasMoreMap.getOrPut(chatFolderId) {
            BehaviorProcessor.createDefault(hasMore)
        }.onNext(hasMore)
    }

    override fun setUnreadCountUpdates(folderId: Long, peers: Set<ChatPeer>) {
        getUnreadCountUpdatesProcessor(folderId).onNext(peers)
    }

    override fun setupPinnedChats(peers: Set<ChatPeer>) {
        pinnedChats.onNext(peers)
    }

    /**
     * False when pinned chats are not yet loaded or the peer is not pinned.
     */
    override fun unpinChat(peer: ChatPeer): Boolean {
        val currentIds = pinnedChats.value ?: return false
        if (!currentIds.contains(peer)) {
            return false
        }
        currentIds.minus(peer).also { newList ->
            pinnedChats.onNext(newList)
            savePinnedChatIdsToServer(newList)
        }
        return true
    }

    override fun getChatElementUpdatesFlow(): Flowable<ChatPeer> = chatElementUpdatesProcessor

    override fun deselectAllChats() {
        selectedChatsListProcessor.onNext(setOf())
    }

    /**
     * Stops the folder subscriptions; the processors keep their last values.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }
}
