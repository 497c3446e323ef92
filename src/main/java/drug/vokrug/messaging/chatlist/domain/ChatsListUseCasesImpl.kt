/*
 * Keeps the per-folder chat lists held by the chats list repository in step with chat state
 * changes, and exposes those lists as sorted streams of peers. At construction it subscribes to
 * the repository chat states. Each relevant change becomes a list update, a folder reassignment or
 * a refresh of a single element. Read paths resolve stored peer sets into (peer, chat) pairs
 * through takeOneChat. Paging and selection calls hold their subscriptions in one
 * CompositeDisposable, which destroy releases before the repository.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.RxListExtensions
import drug.vokrug.annotations.UserScope
import drug.vokrug.filterIsTrue
import drug.vokrug.filterNot
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import drug.vokrug.messaging.chatlist.data.IChatsListRepository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

@UserScope
class ChatsListUseCasesImpl(
        private val chatsListRepository: IChatsListRepository,
        private val chatsUseCases: IChatsUseCases,
        private val chatFoldersUseCases: IChatFoldersUseCases,
        private val allFolderComparator: ChatListComparator,
        private val comparator: ChatListComparator,
        rxSchedulersProvider: RxSchedulersProvider
) : IChatsListUseCases {

    /**
     * Holds the state subscription from init and those made by requestChatsList, selectChat and
     * setNewConversationEvents, so destroy can cancel all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    init {
        handleChatsUpdate()
        // checkPinned is set only on the comparator that getChatsList uses for folders of type
        // ALL; the comparator for other folders keeps its own setting.
        allFolderComparator.checkPinned = true
    }

    /**
     * Only these state kinds reach the handler in handleChatsUpdate; any other RepositoryChatState
     * is dropped by the filter.
     */
    private val chatStates = setOf(
            RepositoryChatState.State.UNREAD_COUNT_CHANGED,
            RepositoryChatState.State.TIMESTAMP_CHANGED,
            RepositoryChatState.State.MESSAGE_TTL_CHANGED,
            RepositoryChatState.State.TITLE_CHANGED,
            RepositoryChatState.State.FOLDER_CHANGED
    )

    /**
     * onBackpressureLatest keeps only the newest pending state when updates arrive faster than the
     * handler processes them, so bursts of intermediate states can be skipped.
     */
    private fun handleChatsUpdate() {
        compositeDisposable.add(
                chatsUseCases.getRepositoryChatStates()
                        .onBackpressureLatest()
                        .filter { state -> chatStates.contains(state.state) }
                        .subscribe({
                            // States that carry no chat are ignored entirely.
                            val chat = it.chat ?: return@subscribe

                            // A folder move can add the chat to some folders and take it out of
                            // others, so every known folder is revisited instead of only the
                            // chat's current folderIds.
                            if (it.state == RepositoryChatState.State.FOLDER_CHANGED) {
                                updateChatFolders(it)
                                return@subscribe
                            }

                            // For a user peer with a positive chat id, each folder gets the pair
                            // (chat.peer(), event peer). Otherwise a TIMESTAMP_CHANGED gets (event
                            // peer, null). Any other state forces one element refresh and leaves
                            // the loop. Example: a CHAT peer with UNREAD_COUNT_CHANGED in folders
                            // [1, 2] triggers a single forceChatListUpdate and no list update.
                            for (folderId in chat.folderIds) {
                                val id = folderId.toLong()
                                val isUserChat = (it.peer.type === ChatPeer.Type.USER && chat.id > 0)
                                if (isUserChat || it.state == RepositoryChatState.State.TIMESTAMP_CHANGED) {
                                    val peer = if (isUserChat) chat.peer() else it.peer
                                    val nullablePeer = if (isUserChat) it.peer else null
                                    chatsListRepository.updateChatList(id, peer to nullablePeer)
                                } else {
                                    forceChatListUpdate(it.peer)
                                    return@subscribe
                                }
                            }
                        }, {
                            handleThrowable(it)
                        }, { })
        )
    }

    // Resolves every emitted set of peers into a list of (peer, chat) pairs.
    private fun Flowable<Set<ChatPeer>>.peersToChatsList(): Flowable<List<Pair<ChatPeer, Chat>>> {
        // Each emitted set is resolved on its own. toList emits only after every takeOneChat inner
        // stream completes, and a peer whose stream emits nothing is absent from the list. Because
        // flatMap merges the inner streams, the order of the pairs is not the order of the set.
        return flatMap { peers ->
            Flowable.just(peers)
                    .flatMapIterable { listOfPeer -> listOfPeer }
                    .flatMap { peer ->
                        chatsUseCases.takeOneChat(peer = peer).map { chat -> Pair(peer, chat) }
                    }
                    .toList()
                    .toFlowable()
        }
    }
    /**
     * Example: a chat in folderIds [1] with known folders 1 and 2 sends (peer, null) to folder 1
     * and (null, peer) to folder 2. If the state has no chat, isFolderChat is null and every
     * folder receives (null, peer).
     */
    private fun updateChatFolders(chatState: RepositoryChatState) {
        chatFoldersUseCases.getChatFoldersList().forEach { folder ->
            val isFolderChat = chatState.chat?.folderIds?.let { it.contains(folder.id) }
            val updateData = if (isFolderChat == true) {
                chatState.peer to null
            } else {
                null to chatState.peer
            }
            chatsListRepository.updateChatList(folder.id, updateData)
        }
    }

    override fun addChatToList(chatFolderIds: Array<Long>, peer: ChatPeer) {
        chatsListRepository.addChatToList(chatFolderIds, peer)
    }

    override fun addChatsToList(chatFolderIds: Array<Long>, list: List<ChatPeer>) {
        chatsListRepository.addChatsToList(chatFolderIds, list)
    }

    /**
     * The chat is unpinned before it is removed from the given folder's list.
     */
    override fun closeChat(chatFolderId: Long, peer: ChatPeer) {
        chatsListRepository.unpinChat(peer = peer)
        chatsListRepository.removeChatFromList(chatFolderId, peer)
    }

    override fun deselectAllChats() {
        chatsListRepository.deselectAllChats()
    }

    /**
     * Subscriptions are disposed first, so no pending handler writes to the repository after it is
     * destroyed.
     */
    override fun destroy() {
        compositeDisposable.dispose()
        chatsListRepository.destroy()
    }

    override fun forceChatListUpdate(peer: ChatPeer) {
        chatsListRepository.setChatElementUpdate(peer)
    }

    override fun getChatElementUpdates(): Flowable<ChatPeer> = chatsListRepository.getChatElementUpdatesFlow().doOnNext { it.toString() }

    /**
     * An unknown folder id falls back to the ALL type and its comparator. The list is re-sorted on
     * every emission of the underlying peer set, and only the peers are kept. The work runs on the
     * messages scheduler.
     */
    override fun getChatsList(chatFolderId: Long): Flowable<List<ChatPeer>> {
        val chatFolder = chatFoldersUseCases.getChatFolder(chatFolderId)

        val type = chatFolder?.type ?: ChatFolderType.ALL
        val chatComparator = if (type === ChatFolderType.ALL) allFolderComparator else comparator

        return getMappedChatPeerListToChatList(chatFolderId)
                .map { chatList ->
                    chatList.sortedWith(chatComparator).map { it.first }.toList()
                }
                .subscribeOn(messagesScheduler)
    }

    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> {
        return chatsListRepository.chatsListAnswerFlow
    }

    override fun getChatsListHasMore(chatFolderId: Long): Flowable<Boolean> {
        return chatsListRepository.getChatsListHasMoreFlow(chatFolderId)
    }

    override fun getMappedChatPeerListToChatList(chatFolderId: Long): Flowable<List<Pair<ChatPeer, Chat>>> {
        return chatsListRepository.getChatsList(chatFolderId).peersToChatsList()
    }

    override fun getSelectedChatsFlow(): Flowable<Set<ChatPeer>> {
        return chatsListRepository.selectedChatsFlow
    }

    override fun getSelectedChatsList(): List<ChatPeer> {
        return chatsListRepository.getSelectedChatsList()
    }

    override fun isChatSelected(peer: ChatPeer): Boolean {
        return chatsListRepository.isChatSelected(peer)
    }

    /**
     * Runs at most once per call. It reads only the first hasMore value and continues only if that
     * value is true. It then takes the first resolved history snapshot and sends the oldest chat's
     * timestamp and id as the paging anchor.
     */
    override fun requestChatsList(chatFolderId: Long) {
        compositeDisposable.add(
                getChatsListHasMore(chatFolderId)
                        .take(1)
                        .filterIsTrue()
                        .flatMap {
                            with(RxListExtensions) {
                                chatsListRepository.getChatsListHistoryFlow(chatFolderId)
                                        .peersToChatsList()
                                        .take(1)
                                        .mapList { it.second }
                            }.map { listOfChats ->
                                // Timestamp and id of the chat the next page is requested from, zeros if there is none
                                val chat = listOfChats.minByOrNull { it.timestamp }
                                if (chat != null) {
                                    chat.timestamp to chat.id
                                } else {
                                    0L to 0L
                                }
                            }
                        }
                        .subscribeOn(messagesScheduler)
                        .subscribe({ (timestamp, chatId) ->
                            chatsListRepository.requestChatsList(
                                    timestamp,
                                    chatId,
                                    chatFolderId)
                        }, {
                            handleThrowable(it)
                        }, { })
        )
    }

    /**
     * The peer is selected only if takeOneChat yields a non-null chat that is not a support,
     * system-user or verificator chat. If the stream completes empty, the selection is left
     * unchanged.
     */
    override fun selectChat(peer: ChatPeer) {
        val chats = chatsUseCases.takeOneChat(peer = peer)

        compositeDisposable.add(
                chats.filter { it != null }
                        .filterNot { chatsUseCases.isSupportChat(it) }
                        .filterNot { chatsUseCases.systemUserChat(it) }
                        .filterNot { chatsUseCases.verificatorChat(it) }
                        .subscribe({
                            chatsListRepository.selectChat(peer)
                        }, {
                            handleThrowable(it)
                        }, { })
        )
    }

    override fun setHasMore(chatFolderId: Long, hasMore: Boolean) {
        chatsListRepository.setHasMore(chatFolderId, hasMore)
    }

    /**
     * Only typing and recording events pass. Each is turned into a CHAT-type peer built from the
     * event's chatId, so that one list element is refreshed without rebuilding whole lists.
     */
    override fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>) {
        compositeDisposable.add(
                allEvents
                        .filter { it is TypingChatEvent || it is RecordingChatEvent }
                        .map { ChatPeer(ChatPeer.Type.CHAT, it.chatId) }
                        .subscribe({
                            forceChatListUpdate(it)
                        }, {
                            handleThrowable(it)
                        }, { })
        )
    }

    /**
     * Requests the list from timestamp 0 with syncHistory set, unlike requestChatsList, which
     * pages from the oldest chat currently loaded.
     */
    override fun syncWithServer(chatFolderId: Long) {
        chatsListRepository.requestChatsList(
                0,
                chatFolderId = chatFolderId,
                syncHistory = true)
    }
}
