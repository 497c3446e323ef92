/*
 * Gathers the chat, message, participant, chat-list, pinning, sticker and stats use cases behind
 * one conversation interface for the logged-in user. On construction it resyncs the full chat list
 * after each relogin, requests the chats with the system and support users, and starts the
 * online-status reactor. Write methods mostly resolve the stored chat with takeOneChat, drop chats
 * whose id is 0, and then apply history, folder-list and chat-state changes in a fixed order on
 * the messages scheduler. Every subscription goes into one CompositeDisposable, which destroy()
 * disposes along with the owned use cases.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.IOScheduler
import drug.vokrug.RxListExtensions
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.isRealPeer
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase
import drug.vokrug.messaging.chat.domain.messages.stats.model.MessageOperation
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The last three constructor parameters are used only while the object is built and are not kept
 * as fields.
 */
@UserScope
class ConversationUseCasesImpl(
    private val chatsUseCases: IChatsUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val ghostMessagesUseCases: IGhostMessagesUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val userRepo: IUserUseCases,
    private val stickerUseCases: IStickersUseCases,
    private val onlineReactorService: OnlineStatusReactorService,
    private val messageStatsUseCase: IMessageStatsUseCase,
    private val chatPinningUseCases: IChatPinningUseCases,
    supportUseCases: ISupportUseCases,
    loginService: ILoginService,
    rxSchedulersProvider: RxSchedulersProvider
) : IConversationUseCases, IDestroyable {

    /**
     * Holds every subscription started here, including fire-and-forget ones from closeChat or
     * setChatTitle. Once disposed, RxJava disposes anything added later right away, so calls made
     * after destroy() have no effect.
     */
    private val compositeDisposable = CompositeDisposable()
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler
    /**
     * The current user id is read once, here, and is not refreshed later.
     */
    private val useCasesConnector = UseCasesConnector(
            chatsUseCases,
            messagesUseCases,
            userRepo.getCurrentUserId(),
            chatsListUseCases,
            chatParticipantsUseCases,
            rxSchedulersProvider
    )

    init {
        // Only RELOGIN states pass, and each one triggers a server sync of the ALL folder.
        compositeDisposable.add(
                IOScheduler.subscribeOnIO(
                        loginService.loginState
                                .filter { it == ILoginService.LoginState.RELOGIN }
                )
                        .subscribeWithLogError { chatsListUseCases.syncWithServer(ChatFolderType.ALL.id) }
        )

        // Every id from the system-user flow, plus the single support-user id, triggers
        // takeOneChat for that user. The empty subscriber means only the side effects of taking
        // the chat matter.
        compositeDisposable.add(
                IOScheduler.subscribeOnIO(
                        Flowable.fromPublisher(userRepo.systemUserIdFlow())
                                .mergeWith(supportUseCases.requestSupportUserId().toFlowable())
                                .flatMap { chatsUseCases.takeOneChat(ChatPeer(ChatPeer.Type.USER, it)) }
                )
                        .subscribeWithLogError { }
        )

        // Started once per instance and stopped in destroy().
        onlineReactorService.start()
    }

    /**
     * Returns false without calling the participant use cases when the peer is null or not real.
     * Otherwise only the exact Success and TooManyParticipants result classes map to true, and
     * every other result maps to false.
     */
    override fun addChatParticipants(peer: ChatPeer?, usersIds: List<Long>): Maybe<Boolean> {
        if (peer != null && peer.isRealPeer) {
            return chatParticipantsUseCases.addChatParticipants(peer.id, usersIds)
                    .map { result ->
                        result::class in arrayOf(
                                AddChatParticipantsResult.Success::class,
                                AddChatParticipantsResult.TooManyParticipants::class
                        )
                    }
        }
        return Maybe.just(false)
    }

    /**
     * For texts ["a","b"], "a" is added 3 seconds after the chat resolves and "b" 3 seconds after
     * that, because concatMap waits for each delayed item before starting the next. An empty list
     * filters out every emission, so nothing is added. Each emission of the system user id repeats
     * the whole sequence.
     */
    override fun addSystemUserMessage(texts: List<String>) {
        Flowable.fromPublisher(userRepo.systemUserIdFlow())
                .switchMap { systemUserId ->
                    chatsUseCases.takeOneChat(ChatPeer(ChatPeer.Type.USER, systemUserId))
                            .map { Pair(systemUserId, it) }
                }
                .filter { texts.isNotEmpty() }
                .flatMap { (systemUserId, chat) ->
                    // Messages are emitted one after another, each after a delay
                    Flowable.fromIterable(texts)
                            .concatMap { text -> Flowable.just(text).delay(SYSTEM_MESSAGE_SHOW_DELAY_SEC, TimeUnit.SECONDS) }
                            .map { text -> Triple(systemUserId, chat, text) }
                }
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError { (systemUserId, chat, text) ->
                    val peer = if (chat.id == 0L) ChatPeer(ChatPeer.Type.USER, systemUserId) else chat.peer()
                    // An id of 0 means there is no stored chat yet, so a peer is built from the
                    // system user id instead. The returned message's time is then used to update
                    // the chat.
                    val message = messagesUseCases.addSystemUserMessage(peer, systemUserId, text)
                    // The chat is added to the folders recorded on the resolved chat. For a chat
                    // with id 0, this may be an empty list.
                    chatsListUseCases.addChatToList(chat.folderIds, peer)
                    chatsUseCases.systemMessageAdded(peer, message.time)
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * Null peers, peers that are not real and chats with id 0 are ignored. History is deleted
     * first when asked, then the chat is removed from each of its folders, and finally the chat
     * itself is closed.
     */
    override fun closeChat(peer: ChatPeer?, deleteHistory: Boolean) {
        if (peer == null || !peer.isRealPeer) return

        compositeDisposable.add(
                chatsUseCases.takeOneChat(peer)
                        .filter { it.id != 0L }
                        .subscribeOn(messagesScheduler)
                        .subscribeWithLogError { chat ->
                            val chatPeer = chat.peer()
                            if (deleteHistory) messagesUseCases.deleteHistory(chatPeer)
                            chat.folderIds.forEach {
                                chatsListUseCases.closeChat(it, chatPeer)
                            }
                            chatsUseCases.closeChat(chatPeer)
                        }
        )
    }

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        useCasesConnector.connectPeerMaps(temporaryId, chatId)
    }

    /**
     * The result is passed through unchanged. The chat is added to the lists only when creation
     * succeeded and a peer came back.
     */
    override fun createChat(usersIds: List<Long>): Maybe<CreateChatResult> {
        return chatsUseCases.createChat(usersIds)
                .doOnSuccess { (isSuccess, folderIds, chatPeer) ->
                    if (isSuccess && chatPeer != null) {
                        chatsListUseCases.addChatToList(folderIds, chatPeer)
                    }
                }
    }

    /**
     * History is always deleted here, and the flag only decides whether the chat is also closed
     * the same way closeChat closes it. Unlike closeChat, this method does not reject peers that
     * are not real.
     */
    override fun deleteHistory(peer: ChatPeer?, deleteHistory: Boolean) {
        if (peer == null) return

        compositeDisposable.add(
                chatsUseCases.takeOneChat(peer)
                        .filter { it.id != 0L }
                        .subscribeOn(messagesScheduler)
                        .subscribeWithLogError { chat ->
                            val chatPeer = chat.peer()
                            messagesUseCases.deleteHistory(chatPeer)
                            if (!deleteHistory) return@subscribeWithLogError
                            chat.folderIds.forEach {
                                chatsListUseCases.closeChat(it, chatPeer)
                            }
                            chatsUseCases.closeChat(chatPeer)
                        }
        )
    }

    /**
     * Pins are set up first, and then the history of each pinned peer is requested.
     */
    override fun setupPinnedChats(peers: List<ChatPeer>) {
        chatPinningUseCases.setupPinnedChats(peers)
        peers.forEach { messagesUseCases.requestHistory(it) }
    }

    /**
     * Each selected chat goes through closeChat's guards, and its history is kept.
     */
    override fun deleteSelectedChats() {
        chatsListUseCases.getSelectedChatsList().forEach {
            closeChat(it, false)
        }
    }

    /**
     * Disposing subscriptions first stops pending pipelines before the use cases they call are
     * destroyed.
     */
    override fun destroy() {
        compositeDisposable.dispose()
        useCasesConnector.destroy()
        chatsUseCases.destroy()
        chatParticipantsUseCases.destroy()
        chatsListUseCases.destroy()
        onlineReactorService.stop()
    }

    /**
     * A LinkedHashSet keeps actions in insertion order. A real chat always gets PIN. A dialog with
     * no resolvable opponent gets nothing more. A group chat gets CLOSING, and also LEAVE if the
     * user is a participant.
     */
    override fun getChatActions(chat: Chat, meta: ChatMeta): Set<ChatAction> {
        val chatActions = LinkedHashSet<ChatAction>()

        if (chat.realChat()) chatActions.add(ChatAction.PIN)
        // Each action whose bit overlaps the meta mask is kept: a mask of 0b101 keeps an action
        // with bit 0b100 and drops one with 0b010.
        val availableActions = ChatAction.values().filter { meta.availableActions and it.action != 0L }.toSet()
        if (chat.dialog) {
            val opponentId = chatParticipantsUseCases.opponent(chat)?.userId

            if (opponentId != null) {
                val opponent = userRepo.getSharedUser(opponentId)
                if (opponent.role == UserRole.USUAL) {
                    chatActions.add(ChatAction.COMPLAINT)
                    chatActions.add(ChatAction.GHOST_MODE)
                    chatActions.add(ChatAction.CLEAN)
                    chatActions.add(ChatAction.CLOSING)
                } else if (availableActions.isEmpty() && opponentId != userRepo.systemUserId()) {
                    chatActions.add(ChatAction.CLOSING)
                } else {
                    chatActions.addAll(availableActions)
                }
                // This is applied last, so it overrides the branches above. For a support opponent
                // with 2 unread messages, CLOSING is removed even if the mask granted it.
                if (opponent.role == UserRole.SUPPORT) {
                    if (chat.unreadCount > 0L)
                        chatActions.remove(ChatAction.CLOSING)
                    else
                        chatActions.add(ChatAction.CLOSING)
                }
            }
        } else {
            chatActions.add(ChatAction.CLOSING)
            if (chat.isParticipant) chatActions.add(ChatAction.LEAVE)
        }
        return chatActions
    }

    override fun getChatMeta(peer: ChatPeer): Flowable<ChatMeta> {
        // This fallback is used only when getMeta completes empty. Its 0 mask means no action
        // passes the filter in getChatActions.
        val meta = ChatMeta(emptyMap(), 0L)
        return chatsUseCases.getMeta(peer)
                .defaultIfEmpty(meta)
    }

    override fun getChatWithActions(peer: ChatPeer): Flowable<Pair<Chat, Set<ChatAction>>> {
        // Nothing is emitted until both streams have emitted. The actions are then recomputed
        // whenever either the chat or its meta changes.
        return Flowable.combineLatest(
                chatsUseCases.getChat(peer),
                getChatMeta(peer)
        ) { chat: Chat, meta: ChatMeta -> Pair(chat, getChatActions(chat, meta)) }
    }

    override fun getChatsListWithChats(chatFolderId: Long): Flowable<List<Chat>> {
        // The peer half of each pair is dropped, and list order is kept.
        return with(RxListExtensions) { chatsListUseCases.getMappedChatPeerListToChatList(chatFolderId).mapList { (_, chat) -> chat } }
    }

    override fun getMultiSelectActivatedFlow(): Flowable<Boolean> {
        // Emits only when the selection switches between empty and non-empty.
        return chatsListUseCases.getSelectedChatsFlow().map { it.isNotEmpty() }.distinctUntilChanged()
    }

    override fun leaveChat(peer: ChatPeer?) {
        // Leaving means removing the current user, so it has the same null and real-peer guards.
        removeChatParticipants(peer, listOf(userRepo.getCurrentUserId()))
    }

    override fun markAudioMessageListened(peer: ChatPeer, message: AudioMessage) {
        // The copy is written into the history and also passed to the ghost-message refresh, so
        // both show it as listened.
        val newAudioMessage = message.copy(listened = true)
        messagesUseCases.replaceMessage(peer, message, newAudioMessage)
        ghostMessagesUseCases.refreshGhostMessages(peer, listOf(newAudioMessage))
    }

    override fun markVideoMessageWatched(peer: ChatPeer, message: VideoMessage) {
        val newVideoMessage = message.copy(watched = true)
        messagesUseCases.replaceMessage(peer, message, newVideoMessage)
        ghostMessagesUseCases.refreshGhostMessages(peer, listOf(newVideoMessage))
    }

    override fun removeChatParticipants(peer: ChatPeer?, usersIds: List<Long>) {
        if (peer == null || !peer.isRealPeer) return

        // Only Success results update local messages. Other results are dropped silently.
        compositeDisposable.add(
                chatParticipantsUseCases.removeChatParticipants(peer.id, usersIds)
                        .ofType(RemoveChatParticipantsResult.Success::class.java)
                        .subscribeOn(messagesScheduler)
                        .subscribeWithLogError { messagesUseCases.participantsRemoved(peer, usersIds) }
        )
    }

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) {
        messagesUseCases.replaceMessage(peer, oldMessage, newMessage)
        // The new message's time wins, then the old one's. If both messages are null, the
        // timestamp is left unchanged.
        val time = newMessage?.time ?: oldMessage?.time ?: return
        chatsUseCases.updateChatTimestamp(peer, time)
    }

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long) = run {
        // The chat's TTL is read at send time and applied to the shared stream message.
        val chatTtl = chatsUseCases.getChatTtl(peer)
        messagesUseCases.sendShareStreamMessage(peer, videoStreamId, chatTtl)
    }

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, source: String) = run {
        // Stats are recorded and the sticker rating is updated before the send starts, whatever
        // the send's outcome.
        messageStatsUseCase.trackMessageStats(MessageOperation.SEND, peer, "sticker", 0, source)
        stickerUseCases.updateRating(stickerId)
        messagesUseCases.sendStickerMessage(peer, stickerId, chatsUseCases.getChatTtl(peer))
    }

    override fun setChatTitle(peer: ChatPeer, title: String) {
        // Peers that are not real are ignored, and the result is only logged on error.
        if (!peer.isRealPeer) return
        compositeDisposable.add(
                chatsUseCases.setChatTitle(peer.id, title)
                        .subscribeOn(messagesScheduler)
                        .subscribeWithLogError())
    }


    companion object {

        /**
         * The delay, in seconds, before each system message in addSystemUserMessage.
         */
        const val SYSTEM_MESSAGE_SHOW_DELAY_SEC = 3L
    }
}
