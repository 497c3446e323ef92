package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import drug.vokrug.messaging.chatlist.data.IChatListPageRepository
import drug.vokrug.user.IOnlineStatusUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the chat list page of each folder: the page state (list size, has-more, invite row) and
 * the extended state with one ChatsListItemState per chat. Both live in the page repository; this
 * class feeds them while it lives. The extended state is changed only through
 * InternalChatsListStatesUpdate, stored in the repository and applied in order.
 */
@UserScope
class ChatsListPageUseCasesImpl(
    private val conversationUseCases: IConversationUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val chatPinningUseCases: IChatPinningUseCases,
    private val invitesUseCases: IInvitesUseCases,
    private val userUseCases: IUserUseCases,
    private val onlineStatusUseCases: IOnlineStatusUseCases,
    private val imagesUseCases: IImageUseCases,
    private val chatFoldersUseCases: IChatFoldersUseCases,
    private val repository: IChatListPageRepository,
    schedulersProvider: RxSchedulersProvider,
) : IChatsListPageUseCases {

    private val compositeDisposable = CompositeDisposable()

    private val messagesScheduler = schedulersProvider.messagesScheduler

    /**
     * Folders whose page flows are already fed; each folder is set up once.
     */
    private val preparedFolders: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    override fun getPageStateFlow(chatFolderId: Long): Flowable<ChatsListPageState> {
        prepareFolder(chatFolderId)
        return repository.getPageStateFlow(chatFolderId)
    }

    override fun getExtendedPageStateFlow(chatFolderId: Long): Flowable<ExtendedChatsListPageState> {
        prepareFolder(chatFolderId)
        return repository.getExtendedPageStateFlow(chatFolderId)
    }

    override fun destroy() {
        compositeDisposable.dispose()
        preparedFolders.clear()
    }

    private fun prepareFolder(chatFolderId: Long) {
        if (!preparedFolders.add(chatFolderId)) {
            return
        }

        val chatsListFlow = chatsListUseCases.getChatsList(chatFolderId)
        val hasMoreFlow = chatsListUseCases.getChatsListHasMore(chatFolderId)
        val inviteFlow = getInviteVisibilityFlow(chatFolderId)

        repository.storePageState(
            chatFolderId,
            Flowable.combineLatest(
                chatsListFlow.map { it.size },
                hasMoreFlow,
                inviteFlow
            ) { size: Int, hasMore: Boolean, inviteVisible: Boolean ->
                ChatsListPageState(size, hasMore, inviteVisible)
            }
                .distinctUntilChanged()
                .replay(1)
                .autoConnect()
        )

        // Every change of the page goes through the repository as an internal update...
        val updates: Flowable<InternalChatsListStatesUpdate> = Flowable.merge(
            chatsListFlow
                .switchMapSingle { peers ->
                    Flowable.fromIterable(peers)
                        .concatMapMaybe { peer -> getItemState(peer).firstElement() }
                        .toList()
                }
                .map { InternalChatsListStatesUpdate.ChatsListUpdate(it) },
            hasMoreFlow.map { InternalChatsListStatesUpdate.HasMoreUpdate(it) },
            inviteFlow.map { InternalChatsListStatesUpdate.InviteUpdate(it) },
            chatsListUseCases.getChatElementUpdates()
                .flatMapMaybe { peer -> getItemState(peer).firstElement() }
                .map { InternalChatsListStatesUpdate.ChatsListElementUpdate(it) }
        )
        compositeDisposable.add(
            updates
                .subscribeOn(messagesScheduler)
                .subscribe({ update ->
                    repository.storeInternalPageStateUpdates(chatFolderId, listOf(update))
                }, { handleThrowable(it) })
        )

        // ...and is applied there, in order, to the folder's extended state.
        compositeDisposable.add(
            repository.getInternalPageStateUpdatesFlow(chatFolderId)
                .onBackpressureBuffer()
                .observeOn(messagesScheduler)
                .subscribe({ internalStates ->
                    var state = repository.getExtendedPageState(chatFolderId)
                        ?: ExtendedChatsListPageState(emptyList(), true, false)
                    for (update in internalStates) {
                        state = update.apply(state)
                    }
                    repository.storeExtendedPageState(chatFolderId, state)
                }, { handleThrowable(it) })
        )
    }

    /**
     * The invite row belongs to the ALL folder only (the conversation invite helper, type 1).
     */
    private fun getInviteVisibilityFlow(chatFolderId: Long): Flowable<Boolean> {
        val type = chatFoldersUseCases.getChatFolder(chatFolderId)?.type ?: ChatFolderType.ALL
        if (type != ChatFolderType.ALL) {
            return Flowable.just(false)
        }
        return invitesUseCases.getHelperVisibilityFlow(CONVERSATION_INVITE_HELPER)
            .distinctUntilChanged()
    }

    /**
     * The row of one chat: the chat, its pin, its last message, who types or records in it and,
     * for a dialog, the opponent.
     */
    private fun getItemState(peer: ChatPeer): Flowable<ChatsListItemState> {
        return chatsUseCases.takeOneChat(peer).switchMap { chat ->
            Flowable.combineLatest(
                messagesUseCases.getMessages(peer)
                    .map { messages -> Optional.ofNullable<IMessage>(messages.maxByOrNull { it.time }) }
                    .startWith(Optional.empty<IMessage>()),
                messagesUseCases.getTypingRecordingEvents(peer)
                    .startWith(TypingRecordingState()),
                getOpponentState(chat)
            ) { lastMessage: Optional<IMessage>, typingState: TypingRecordingState, opponent: OpponentState ->
                ChatsListItemState(
                    peer = peer,
                    chat = chat,
                    isPinned = chatPinningUseCases.isChatPinned(peer),
                    message = lastMessage.orElse(null),
                    state = typingState,
                    opponent = opponent,
                    isSelected = chatsListUseCases.isChatSelected(peer)
                )
            }
        }
    }

    private fun getOpponentState(chat: Chat): Flowable<OpponentState> {
        val opponentId = if (chat.dialog) chatParticipantsUseCases.getDialogOpponentId(chat) else null
        if (opponentId == null) {
            return Flowable.just(OpponentState(null, false, false, 0))
        }
        // The user flow is an RxJava 3 one; it is read here as a plain Publisher.
        return Flowable.fromPublisher(userUseCases.getSharedUserObserver(opponentId)).map { user ->
            OpponentState(
                user = user,
                isOnline = onlineStatusUseCases.getOnline(opponentId),
                isOfficial = userUseCases.isSystemUser(opponentId),
                nickColorResId = userUseCases.getUserNickColorResId(user, 0)
            )
        }
    }

    companion object {
        /**
         * Helper type of the conversation invite (see IInvitesUseCases.setUpConversationInviteVisibility).
         */
        private const val CONVERSATION_INVITE_HELPER = 1
    }
}
