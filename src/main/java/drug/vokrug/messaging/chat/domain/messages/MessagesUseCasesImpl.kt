/*
 * Exposes chat message operations over a messages repository, joining chat, user and friend state
 * into Rx streams that the chat screens observe. Construction starts background work right away.
 * It confirms received messages in batches, removes deleted messages, marks shown chats read after
 * a history sync, clears stale typing and recording indicators, and starts the reactor services.
 * Each subscription made here goes into one CompositeDisposable, which destroy() disposes before
 * it destroys the repositories and stops the services. Most queries combine a chat snapshot from
 * takeOneChat with live hasMore and message flows, so their answers change as history loads.
 * Message selection is handed to the selected-messages repository.
 */
package drug.vokrug.messaging.chat.domain.messages

import android.text.SpannableStringBuilder
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.filterIsTrue
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.data.messages.ISelectedMessagesRepository
import drug.vokrug.messaging.chat.data.messages.typed
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.DeleteChatMessageEvent
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isRealPeer
import drug.vokrug.messaging.chat.domain.chats.peerOrNull
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Every background subscription starts in init, so creating an instance begins work at once, and
 * destroy() is needed to stop it.
 */
@UserScope
class MessagesUseCasesImpl(
        internal val messagesRepository: IMessagesRepository,
        internal val chatsUseCases: IChatsUseCases,
        internal val dateRepository: IDateTimeUseCases,
        private val imageUseCases: ImageUseCases,
        private val localMessageUseCases: ILocalMessageUseCases,
        private val userUseCases: IUserUseCases,
        private val friendsUseCases: IFriendsUseCases,
        private val selectedMessagesRepository: ISelectedMessagesRepository,
        private val messageBuilder: IRichTextInteractor,
        private val unsentMessagesHandler: UnsentMessagesReactorService,
        private val messageToTopHandler: MessageToTopReactorService,
        private val updateChatFoldersHandler: UpdateChatFoldersReactorService,
        private val textMessagesAnswerHandler: TextMessageAnswerHandlerReactorService,
        private val readChatHandler: ReadChatReactorService,
        private val dropMttHandler: DropMessageToTopReactorService,
        rxSchedulersProvider: RxSchedulersProvider
): IMessagesUseCases, IDestroyable {

    /**
     * Holds the subscriptions started inside this class, including those from calls such as
     * requestHistory, deleteHistory or markChatReadWithIgnoreResult, so they are disposed together
     * in destroy().
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Internal subscriptions use this scheduler through subscribeOn, so repository calls made by
     * their subscribers run on it.
     */
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    /**
     * Built once on first use and shared, so the batching subscriber in handleNewMessages and
     * callers of getMessageEvents share one upstream subscription to the repository.
     */
    private val newMessageEvents: Flowable<NewMessageEvent> by lazy {
        messagesRepository.allEvents()
                .typed<NewMessageEvent>()
                .share()
    }
    /**
     * Shared stream of delete events; only handleDeleteMessages consumes it.
     */
    private val deleteMessageEvents: Flowable<DeleteChatMessageEvent> by lazy {
        messagesRepository.allEvents()
                .typed<DeleteChatMessageEvent>()
                .share()
    }

    /**
     * All of these subscribe to repository streams or start services at construction time, so the
     * repository must already be usable when this class is created.
     */
    init {
        handleNewMessages()
        handleDeleteMessages()
        readChatHandler.start()
        dropMttHandler.start()
        handleReadOnSyncHistory()
        cancelOngoingEvents()
        textMessagesAnswerHandler.start()
        unsentMessagesHandler.start()
        messageToTopHandler.start()
        updateChatFoldersHandler.start()
    }

    /**
     * For each delete event it treats chatId as a CHAT peer and takes one snapshot of its loaded
     * messages. It keeps the messages whose ids are in deletedIds and removes them, sets the
     * unread counter from the event, then moves the chat timestamp to the newest remaining
     * message. Example: loaded ids 1, 2, 3 and deletedIds {2, 5} remove only message 2; id 5 is
     * not loaded, so it is ignored.
     */
    private fun handleDeleteMessages() {
        deleteMessageEvents
                .flatMap { deleteMessageEvent ->
                    val peer = ChatPeer(ChatPeer.Type.CHAT, deleteMessageEvent.chatId)
                    // take(1) ends the inner flow after one snapshot; without it every later
                    // change to the message list would emit the removal again.
                    getMessagesWithHasMore(peer)
                            .take(1)
                            .map { (messages, _) ->
                                val deletedMessages = messages.filter {
                                    // deletedIds may hold ids that are not loaded locally; those
                                    // ids simply match nothing.
                                    deleteMessageEvent.deletedIds.contains(it.id)
                                }
                                return@map Triple(deletedMessages, peer, deleteMessageEvent.unreadCount)
                            }

                }
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError { (messages, peer, unreadCount) ->
                    messagesRepository.removeMessages(peer, messages)
                    // The unread count comes from the event itself and is not counted from the
                    // remaining messages.
                    chatsUseCases.updateChatUnreadCounter(peer, unreadCount)
                    // The newest message is picked by time, not by id. If nothing is left, the
                    // chat timestamp stays as it was.
                    val message = messagesRepository.messagesList(peer).maxByOrNull { it.time }
                    if (message != null) {
                        chatsUseCases.updateChatTimestamp(peer, message.time)
                    }
                }.also { compositeDisposable.add(it) }

    }

    /**
     * Collects new message events in 500 ms windows and skips empty windows. It confirms receipt
     * once per chat, using the largest message id seen in that window.
     */
    private fun handleNewMessages() {
        newMessageEvents
                .buffer(500, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() }
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError {
                    // Example: one window holds events for chat 7 with ids 10 and 12 and for chat
                    // 9 with id 4, so {7: 12, 9: 4} is confirmed. groupBy never makes an empty
                    // group, so the null filter and !! only narrow the type.
                    it.groupBy { it.chatId }
                            .mapValues { it.value.asSequence().map { it.message.id }.maxOrNull() }
                            .filterValues { it != null }
                            .mapValues { it.value!! }
                            .also {
                                messagesRepository.confirmMessageReceiving(it)
                            }
                }.storeToComposite(compositeDisposable)
    }

    /**
     * Returns the shared stream, so subscribers here and the batching subscriber use one upstream
     * subscription.
     */
    override fun getMessageEvents(): Flowable<NewMessageEvent> {
        return newMessageEvents
    }

    /**
     * Asks for history from messageId in pages of getMinCount(), which is 20.
     */
    override fun updateHistory(peer: ChatPeer, messageId: Long) {
        messagesRepository.requestMessages(peer, messageId, getMinCount())
    }

    /**
     * Disposes internal subscriptions first, so none of them acts on the repositories after they
     * are destroyed.
     */
    override fun destroy() {
        compositeDisposable.dispose()
        messagesRepository.destroy()
        selectedMessagesRepository.destroy()
        textMessagesAnswerHandler.stop()
        unsentMessagesHandler.stop()
        messageToTopHandler.stop()
        updateChatFoldersHandler.stop()
        dropMttHandler.stop()
        readChatHandler.stop()
    }

    /**
     * getLastMessages takes only the first message list, so zip emits at most one provider. It
     * holds the photos and videos loaded at that moment and is not updated later.
     */
    override fun getChatPhotoGalleryProvider(peer: ChatPeer): Flowable<IMediaCollectionProvider> {
        return Flowable.zip(
                takeOneChat(peer),
                getLastMessages(peer).map { getMedia(it) },
                BiFunction { chat: Chat, list: List<IMediaCollectionProvider.Media> -> chat to list })
                .map { (chat: Chat, list: List<IMediaCollectionProvider.Media>) ->
                    ChatMediaCollectionProvider(peer, list, this, chat)
                }
    }

    /**
     * True only while the current user is not VIP, the repository reports a VIP offer for the peer
     * and the chat qualifies under getChatVipOfferInProperState. combineLatest recomputes the
     * result whenever any input changes.
     */
    override fun chatHasVipOffer(peer: ChatPeer): Flowable<Boolean> {
        val currentUserId = userUseCases.getCurrentUserId()
        return Flowable.combineLatest(
                userUseCases.getSharedUserObserver(currentUserId),
                messagesRepository.getVipOffer(peer),
                getChatVipOfferInProperState(peer, currentUserId),
                Function3 { user: User, vipOffer: Boolean, chatInProperState: Boolean ->
                    !user.isVip && vipOffer && chatInProperState
                })
    }

    /**
     * Own media is never blocked. Someone else's media is blocked only in a dialog where the
     * sender is not a friend and media has not been unlocked for this peer. Example: dialog true,
     * friend false, unlocked false gives true; a later unlocked true turns it to false.
     */
    override fun blockMediaPreview(peer: ChatPeer, message: IMediaMessage): Flowable<Boolean> {
        val isPreviewAvailable = userUseCases.getCurrentUserId() != message.senderId
        if (isPreviewAvailable.not()) {
            return Flowable.just(false)
        }
        // The value used here is chat.dialog, despite the variable name.
        val isIncognitoChat = chatsUseCases.getChat(peer).map { it.dialog }
        val isMediaUnlocked = messagesRepository.isMediaUnlocked(peer)
        val isFriends = friendsUseCases.isFriendFlow(message.senderId)
        return Flowable.combineLatest(
                isIncognitoChat,
                isMediaUnlocked,
                isFriends,
                Function3 { isDialog: Boolean, isUnlocked: Boolean, isFriend: Boolean ->
                    isDialog && !isFriend && !isUnlocked
                })
    }

    /**
     * The chat qualifies only when history is fully loaded, it is a dialog, it is neither a system
     * user dialog nor a support chat, and the messages show that the current user has written,
     * that no vote or present message exists and that no message is incoming. If any check on the
     * chat fails, the result is a single false.
     */
    private fun getChatVipOfferInProperState(peer: ChatPeer, currentUserId: Long): Flowable<Boolean> {
        return Flowable.combineLatest(takeOneChat(peer), getChatHasMore(peer), BiFunction { chat: Chat, hasMore: Boolean ->
            chat to hasMore }).flatMap { (chat: Chat, hasMore: Boolean) ->
            val isSystemUserDialog = !chatsUseCases.notSystemUserDialog(chat)
            val isSupport = chatsUseCases.isSupportChat(chat)
            if (!hasMore && chat.dialog && !isSystemUserDialog && !isSupport) {
                getMessages(peer)
                        .map { messageList ->
                            messageList.any { it.senderId == currentUserId } &&
                                    messageList.none { it is VoteMessage || it is PresentMessage } &&
                                    messageList.none { isIncomeMessage(it) }
                        }
            } else Flowable.just(false)
        }
    }

    /**
     * Keeps photo and video messages in their original order. The cast relies on both types being
     * IMediaMessage.
     */
    private fun getMedia(messages: List<IMessage>): List<IMediaCollectionProvider.Media> {
        return messages
                .filter { it is PhotoMessage || it is VideoMessage }
                .map { createMediaForGallery(it as IMediaMessage) }
    }

    /**
     * Marks media as outgoing when the current user sent it. Videos point to their preview image
     * and photos to the full photo image. Any other type throws IllegalArgumentException, which
     * getMedia avoids by filtering first.
     */
    private fun createMediaForGallery(message: IMediaMessage): IMediaCollectionProvider.Media {
        val outgoing = !isIncomeMessage(message)
        if (message is VideoMessage) {
            return IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.VIDEO,
                    ImageType.VIDEO_MESSAGE_PREVIEW.getRef(message.mediaId), outgoing = outgoing)
        }
        if (message is PhotoMessage) {
            return IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.PHOTO,
                    ImageType.PHOTO_MESSAGE.getRef(message.mediaId), outgoing = outgoing)
        }
        throw IllegalArgumentException()
    }

    /**
     * Deletes the stored image of each photo message. Video previews are not touched.
     * deleteHistory calls this before it clears the history.
     */
    fun deletePhotoImages(messages: List<IMessage>) {
        messages
                .filterIsInstance(PhotoMessage::class.java)
                .map { it.mediaId }
                .map { ImageType.PHOTO_MESSAGE.getRef(it) }
                .forEach { imageUseCases.deleteImage(it) }
    }

    /**
     * A chat without a peer has no saved draft, so an empty string is returned.
     */
    override fun getSavedMessageText(chat: Chat): String {
        val peer = chat.peerOrNull() ?: return ""
        return messagesRepository.getSavedMessageText(peer)
    }

    /**
     * Returns false right away if the chat has no peer. For CHAT peers, any draft stored under the
     * dialog opponent's id is cleared before the text is saved under the chat peer.
     */
    override fun saveMessageText(chat: Chat, text: String): Single<Boolean> {
        val peer = chat.peerOrNull() ?: return Single.just(false)
        if (peer.type == ChatPeer.Type.CHAT) {
            val opponentDialog = chatsUseCases.getDialogOpponentId(chat)
            opponentDialog?.let { messagesRepository.clearSavedMessageText(it) }
        }
        return messagesRepository.saveMessageText(peer, text)
    }

    /**
     * Keeps only ongoing events whose going flag is true and excludes the current user.
     * withLatestFrom drops event lists that arrive before getChat has emitted at least once.
     */
    override fun getTypingRecordingEvents(peer: ChatPeer): Flowable<TypingRecordingState> {
        return messagesRepository.chatEvents(peer)
                .map { it.filter { it is IOngoingChatEvent && it.going } }
                .withLatestFrom(chatsUseCases.getChat(peer).map { it.dialog },
                        BiFunction { events: List<IChatEvent>, isDialog: Boolean -> events to isDialog })
                .map {
                    val events = it.first.asSequence()
                    val isDialog = it.second
                    val typingUsers = events
                            .filterIsInstance(TypingChatEvent::class.java)
                            .map(TypingChatEvent::userId)
                            .filterNot(userUseCases::isCurrentUser)
                            .toSet()
                    val recordingUsers = events
                            .filterIsInstance(RecordingChatEvent::class.java)
                            .map(RecordingChatEvent::userId)
                            .filterNot(userUseCases::isCurrentUser)
                            .toSet()
                    TypingRecordingState(
                            typingUsers,
                            recordingUsers,
                            getTypingStateNickname(
                                    typingUsers,
                                    recordingUsers,
                                    isDialog
                            )
                    )
                }
    }

    /**
     * Typing users take priority over recording users. The result is empty when neither set has
     * users, or when the chat is a dialog. Each nickname is rendered with tags and smiles; names
     * are joined by ", " and the last one ends with ":", so ids {5, 8} give "nick5, nick8:".
     */
    private fun getTypingStateNickname(
            typingUserIds: Set<Long>,
            recordingUserIds: Set<Long>,
            isDialog: Boolean
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val users = if (typingUserIds.isNotEmpty()) typingUserIds else {
            if (recordingUserIds.isNotEmpty()) recordingUserIds else return spannableStringBuilder
        }
        // This check comes after the emptiness check, but both paths return an empty builder.
        if (isDialog) return SpannableStringBuilder()

        users.forEachIndexed { index, id ->
            val user = userUseCases.getSharedUser(id)
            // If the current user's id is in the set, appends the localized my_message text to
            // whatever is already built and stops there.
            if (userUseCases.getCurrentUserId() == id) {
                spannableStringBuilder.append(L10n.localize("my_message"))
                return spannableStringBuilder
            }
            val separator = if (index == users.size - 1) ":" else ", "
            spannableStringBuilder
                    .append(messageBuilder.build(user.nick, IRichTextInteractor.BuildType.TAGS_AND_SMILES))
                    .append(separator)
        }
        return spannableStringBuilder
    }

    override fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>> {
        return messagesRepository.getLastMessageWithHasMore(peer)
    }

    override fun dropSelectedMessages() {
        selectedMessagesRepository.dropSelectedMessages()
    }

    /**
     * Reflects whether the repository's chat state says more history can still be loaded.
     */
    override fun getChatHasMore(peer: ChatPeer): Flowable<Boolean> {
        return messagesRepository.chatState(peer).map { it.hasMore }
    }

    /**
     * Checks the first message list only. True needs at least one message and every message
     * incoming, so an empty list gives false.
     */
    override fun hasOnlyIncomeMessages(peer: ChatPeer): Maybe<Boolean> {
        return getLastMessages(peer)
                .map { e -> e.any { isIncomeMessage(it) } && e.all { isIncomeMessage(it) } }
                .firstElement()
    }

    /**
     * True for non-dialog chats whose whole history is loaded.
     */
    override fun chatHasStartInfo(peer: ChatPeer): Flowable<Boolean> {
        return Flowable.combineLatest(
                takeOneChat(peer).map { it.dialog },
                getChatHasMore(peer),
                BiFunction { dialog: Boolean, hasMore: Boolean -> !dialog && !hasMore }
        )
    }

    /**
     * Only dialogs are checked further; every other chat yields a single false.
     */
    override fun chatHasStrangerActions(peer: ChatPeer): Flowable<Boolean> {
        return takeOneChat(peer).flatMap { chat ->
            when (chat.dialog) {
                true -> getDialogHasStrangerActions(peer, chat)
                false -> Flowable.just(false)
            }
        }
    }

    /**
     * Any message whose sender is not the current user counts as incoming, including messages from
     * system users.
     */
    override fun isIncomeMessage(message: IMessage): Boolean {
        val currentUserId = userUseCases.getCurrentUserId()
        return currentUserId != message.senderId
    }

    /**
     * onBackpressureLatest lets a slow consumer skip in-between lists and receive the newest one.
     */
    override fun getMessages(peer: ChatPeer): Flowable<List<IMessage>> {
        return messagesRepository.messages(peer)
                .onBackpressureLatest()
    }

    override fun messagesList(peer: ChatPeer): List<IMessage> {
        return messagesRepository.messagesList(peer)
    }

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        messagesRepository.connectPeerMaps(temporaryId, chatId)
    }

    /**
     * markChatRead reads the second value of this result as the success flag.
     */
    override fun sendMarkMessageAsRead(chatId: Long, messageId: Long) =
            messagesRepository.markMessageAsRead(chatId, messageId)

    /**
     * Updates local state only: it emits a read event by the current user at messageId and marks
     * the chat read in the chats use cases. It does not call sendMarkMessageAsRead.
     */
    override fun markMessageAsRead(peer: ChatPeer, messageId: Long) {
        val userId = userUseCases.getCurrentUserId()
        messagesRepository.generateLocalEvent(ReadChatEvent(peer.id, userId, messageId))
        chatsUseCases.markChatAsRead(peer)
    }

    /**
     * Once the chat has a positive id, emits a local read event at the sent message for its
     * sender. Chats with an id of zero or less produce nothing.
     */
    override fun mediaMessageSent(peer: ChatPeer, message: IMediaMessage) {
        takeOneChat(peer)
                .filter { it.id > 0 }
                .map { it.id }
                .map { chatId -> ReadChatEvent(chatId, message.senderId, message.id) }
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError(messagesRepository::generateLocalEvent).storeToComposite(compositeDisposable)
    }

    /**
     * One ParticipantLeftChatEvent is made per removed user, all anchored at the newest message id
     * at call time.
     */
    override fun participantsRemoved(peer: ChatPeer, users: List<Long>) {
        val newestMessageId = messagesRepository.getNewestMessageId(peer)
        users.map { ParticipantLeftChatEvent(peer.id, it, newestMessageId) }
                .forEach { messagesRepository.generateLocalEvent(it) }
    }

    /**
     * The TTL is taken from the chat rather than from the caller.
     */
    override fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, isFreeAction: Boolean) =
            messagesRepository.sendVoteMessage(peer, vote, source, paidTime, chatsUseCases.getChatTtl(peer), isFreeAction)

    private fun cancelOngoingEvents() {
        // сбрасываем набирает/записывает, если за 3 секунды не пришло новых событий
        cancelOngoingEvent<TypingChatEvent>(3000L) { it.copy(going = false) }
        cancelOngoingEvent<RecordingChatEvent>(3000L) { it.copy(going = false) }
    }

    /**
     * debounce restarts the timer on each going event of type T. When cancelTime passes with no
     * new one, the last event is sent again as a local event with going set to false. If local
     * events reappear in allEvents, the going filter stops them from starting the timer again.
     */
    private inline fun <reified T : IOngoingChatEvent> cancelOngoingEvent(
            cancelTime: Long,
            crossinline newEventCreator: (T) -> T
    ) {
        messagesRepository.allEvents()
                .typed<T>()
                .filter { it.going }
                .debounce(cancelTime, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError { messagesRepository.generateLocalEvent(newEventCreator(it)) }
                .storeToComposite(compositeDisposable)
    }

    /**
     * also runs when the call is made, so the selection is cleared at once, before the deletion
     * result is known.
     */
    override fun deleteChatMessages(peer: ChatPeer, messageIds: Array<Long>, forAllParticipants: Boolean): Maybe<Boolean> {
        return messagesRepository
                .deleteMessagesFromChat(peer, messageIds, forAllParticipants)
                .map { it.isSuccess }
                .also { selectedMessagesRepository.dropSelectedMessages() }
    }

    /**
     * Creates a local text message from the system user, passes it to sendInternalMessage and
     * returns that same instance to the caller.
     */
    override fun addSystemUserMessage(peer: ChatPeer, systemUserId: Long, text: String): TextMessage {
        return localMessageUseCases.createSystemUserTextMessage(systemUserId, text)
                .also {
                    messagesRepository.sendInternalMessage(peer, it)
                }
    }

    /**
     * When a history answer brings messages for a peer in the latest list of shown chats, marks
     * that chat read. Answers that arrive before the first list of shown peers are dropped.
     */
    private fun handleReadOnSyncHistory() {
        getMessagesListAnswer()
                .withLatestFrom(chatsUseCases.getPeersForShownChats(),
                        BiFunction { answer: RequestMessagesListAnswer, peers: List<ChatPeer> -> answer to peers })
                .filter { (answer, peers) -> answer.messages.isNotEmpty() && peers.contains(answer.peer) }
                .map { (answer, _) -> answer.peer }
                .flatMapMaybe(::markChatRead)
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError().storeToComposite(compositeDisposable)
    }

    /**
     * Uses one chat snapshot. If unread is 0 or less, no server call is made and read is true only
     * for a system user chat, which is marked locally at message id 0. Otherwise the newest
     * message id is sent to the server, and server success or a system user chat marks it locally.
     * Example: unread 3, newest 120, server not marked, ordinary chat gives false and no local
     * change.
     */
    override fun markChatRead(peer: ChatPeer): Maybe<Boolean> {
        return takeOneChat(peer)
                .firstElement()
                .flatMap { chat ->
                    if (chat.unreadCount <= 0L) return@flatMap Maybe.just(Triple(chat, false, 0L))
                    val newestMessageId = messagesRepository.getNewestMessageId(chat.peer())
                    sendMarkMessageAsRead(chat.id, newestMessageId)
                            .map { markResult -> Triple(chat, markResult.second, newestMessageId) }
                }
                .map { (chat, marked, messageId) ->
                    val read = marked || chatsUseCases.systemUserChat(chat)
                    if (read) {
                        markMessageAsRead(chat.peer(), messageId)
                    }
                    read
                }
    }

    /**
     * Fire-and-forget form of markChatRead. The subscription is kept until destroy().
     */
    override fun markChatReadWithIgnoreResult(peer: ChatPeer) {
        markChatRead(peer)
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError().storeToComposite(compositeDisposable)

    }

    /**
     * True for a support chat whose whole history is loaded.
     */
    override fun chatHasSupportInfo(peer: ChatPeer): Flowable<Boolean> {
        return Flowable.combineLatest(
                takeOneChat(peer).map(chatsUseCases::isSupportChat),
                getChatHasMore(peer),
                BiFunction { supportInfo: Boolean, hasMore: Boolean -> supportInfo && !hasMore })
    }

    private fun takeOneChat(peer: ChatPeer): Flowable<Chat> = chatsUseCases.takeOneChat(peer)

    /**
     * Only dialogs can show an impress style; every other chat gets NONE.
     */
    override fun getChatImpressStyle(peer: ChatPeer): Flowable<ChatImpressABTestConfig.Type> {
        return takeOneChat(peer)
                .flatMap { chat ->
                    when (chat.dialog) {
                        true -> getDialogImpressStyle(peer, chat)
                        false -> Flowable.just(ChatImpressABTestConfig.Type.NONE)
                    }
                }
    }

    /**
     * The impress is shown only when history is fully loaded, the first message list has no
     * incoming message and the opponent's role is USUAL. If either message-to-top AB test is
     * active, the style is MESSAGE_TO_TOP; otherwise the config picks a style from the current
     * user's id.
     */
    private fun getDialogImpressStyle(peer: ChatPeer, chat: Chat): Flowable<ChatImpressABTestConfig.Type> {
        val isUsualUser = Flowable.just(chatsUseCases.getDialogOpponentId(chat))
                .flatMap(userUseCases::getSharedUserObserver)
                .map { it.role }
                .map { it == UserRole.USUAL }
        val hasNoIncomeMessages = getLastMessages(peer)
                .map { list -> list.none { isIncomeMessage(it) } }
        return Flowable.combineLatest(
                getChatHasMore(peer),
                hasNoIncomeMessages,
                isUsualUser,
                Function3 { hasMore: Boolean, hasNoIncome: Boolean, notSystemUser: Boolean ->
                    !hasMore && hasNoIncome && notSystemUser
                })
                .map { showImpress ->
                    when (showImpress) {
                        true -> {
                            val activeAbTests = userUseCases.currentUserActiveAbTest
                            if (arrayOf(AbTest.Active.MESSAGE_TO_TOP_AVAILABLE_1, AbTest.Active.MESSAGE_TO_TOP_AVAILABLE_2)
                                            .any { activeAbTests.contains(it) }) {
                                ChatImpressABTestConfig.Type.MESSAGE_TO_TOP
                            } else {
                                ChatImpressABTestConfig.Factory.get().getStyleType(userUseCases.getCurrentUserId())
                            }
                        }
                        false -> ChatImpressABTestConfig.Type.NONE
                    }
                }
    }

    /**
     * Only the first message list is delivered, so callers get a snapshot and not live updates.
     */
    override fun getLastMessages(peer: ChatPeer): Flowable<List<IMessage>> =
            getMessages(peer).take(1)

    /**
     * Wraps the user id in a USER peer and sends through the peer overload.
     */
    override fun sendPresentMessage(userId: Long, presentId: Long, text: String, source: String, paidTime: Long?, isFreeAction: Boolean, diamondsEarned: Long): Maybe<SendingMessageState> {
        return sendPresentMessage(ChatPeer(ChatPeer.Type.USER, userId), presentId, text, source, paidTime, isFreeAction, diamondsEarned)
    }

    /**
     * Used both as the page size for history requests and as the lowest number of messages
     * ensureMinMessagesCount tries to keep loaded.
     */
    private fun getMinCount(): Long = 20L

    /**
     * Example: a real peer with 12 loaded messages that is not a full chat triggers
     * requestHistory; 20 or more loaded messages, or a full chat, does not.
     */
    override fun ensureMinMessagesCount(peer: ChatPeer) {
        if (peer.isRealPeer && messagesRepository.currentMessageCount(peer) < getMinCount() && !messagesRepository.isFullChat(peer)) {
            requestHistory(peer)
        }
    }

    /**
     * Checks hasMore once and requests 20 more messages only if it is true. Non-real peers are
     * ignored.
     */
    override fun requestHistory(peer: ChatPeer) {
        if (!peer.isRealPeer) return
        getChatHasMore(peer)
                .take(1)
                .observeOn(messagesScheduler)
                .filterIsTrue()
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError { messagesRepository.requestMessages(peer, getMinCount()) }
                .also { compositeDisposable.add(it) }
    }

    /**
     * The state change is forwarded with the chat id only after the chat has a positive id.
     */
    override fun messageCreatingStateChange(peer: ChatPeer, creatingMessageState: CreatingMessageState) {
        takeOneChat(peer)
                .filter { it.id > 0 }
                .map { it.id }
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError { messagesRepository.messageCreatingStateChange(it, creatingMessageState) }.storeToComposite(compositeDisposable)
    }

    /**
     * Works from the first message list. Photo images are deleted in the map step before the
     * subscriber runs, then hasMore is set to false before the history is deleted.
     */
    override fun deleteHistory(peer: ChatPeer) {
        getLastMessages(peer)
                .map(::deletePhotoImages)
                .subscribeOn(messagesScheduler)
                .subscribeWithLogError {
                    messagesRepository.setHasMore(peer, false)
                    messagesRepository.deleteHistory(peer)
                }.storeToComposite(compositeDisposable)
    }

    override fun unblockMedia(peer: ChatPeer) {
        messagesRepository.unblockMedia(peer)
    }

    /**
     * False when there is no opponent id or the opponent is not USUAL. Otherwise it is true when
     * history is fully loaded, every message in the first list is incoming and the opponent is not
     * a friend; an empty list counts as all incoming.
     */
    private fun getDialogHasStrangerActions(peer: ChatPeer, chat: Chat): Flowable<Boolean> {

        val opponentDialog = chatsUseCases.getDialogOpponentId(chat) ?: return Flowable.just(false)

        if (userUseCases.getSharedUser(opponentDialog).role != UserRole.USUAL) {
            return Flowable.just(false)
        }

        return Flowable.combineLatest(
                getChatHasMore(peer),
                getLastMessages(peer)
                        .map { messages -> messages.all { isIncomeMessage(it) } },
                friendsUseCases.isFriendFlow(opponentDialog),
                Function3 { hasMore: Boolean, isOnlyIncome: Boolean, isFriend: Boolean ->
                    !hasMore && isOnlyIncome && !isFriend
                }
        )
    }

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> {
        return messagesRepository.getMessagesListAnswer()
    }

    override fun getEvents(peer: ChatPeer): Flowable<List<IChatEvent>> {
        return messagesRepository.chatEvents(peer)
    }

    override fun setMessage(peer: ChatPeer, message: IMessage) {
        messagesRepository.setMessage(peer, message)
    }

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long) =
            messagesRepository.sendShareStreamMessage(peer, videoStreamId, ttl)

    /**
     * The TTL comes from the chat. Any error from the repository becomes PAID_MESSAGE_ERROR, so
     * subscribers never get an error signal.
     */
    override fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, isFreeAction: Boolean, diamondsEarned: Long): Maybe<SendingMessageState> {
        val ttl = chatsUseCases.getChatTtl(peer)
        return messagesRepository
                .sendPresentMessage(peer, presentId, text, source, paidTime, ttl, isFreeAction, diamondsEarned)
                .onErrorReturn { SendingMessageState.PAID_MESSAGE_ERROR }
    }

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long) =
            messagesRepository.sendStickerMessage(peer, stickerId, ttl)

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) {
        messagesRepository.replaceMessage(peer, oldMessage, newMessage)
    }

    override fun deleteUnsentMessage(peer: ChatPeer, message: TextMessage) {
        messagesRepository.deleteUnsentMessage(peer, message)
    }

    /**
     * The title change is a local event by the current user, anchored at the newest message id.
     */
    override fun setChatTitle(peer: ChatPeer, title: String) {
        val currentUserId = userUseCases.getCurrentUserId()
        val newestMessageId = messagesRepository.getNewestMessageId(peer)
        messagesRepository.generateLocalEvent(
                TitleChatEvent(peer.id, currentUserId, newestMessageId, title))
    }

    override fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>> {
        return messagesRepository.getMessagesWithHasMore(peer)
    }

    override fun getSelectedMessages(): List<IMessage> {
        return selectedMessagesRepository.getSelectedMessages()
    }

    override fun selectMessage(message: IMessage) {
        selectedMessagesRepository.selectMessage(message)
    }

    override fun unselectMessage(message: IMessage) {
        selectedMessagesRepository.unselectMessage(message)
    }

    override fun getSelectedMessagesFlow(): Flowable<Set<IMessage>> {
        return selectedMessagesRepository.getSelectedMessagesFlow()
    }

    /**
     * Emits only when this message's membership in the selection changes; contains relies on
     * IMessage equality.
     */
    override fun isMessageSelectedFlow(message: IMessage): Flowable<Boolean> {
        return selectedMessagesRepository.getSelectedMessagesFlow()
                .map { selectedMessages -> selectedMessages.contains(message) }
                .distinctUntilChanged()
    }

    /**
     * True while at least one message is selected; distinctUntilChanged hides updates that do not
     * change this.
     */
    override fun isMessageMultiselectActivatedFlow(): Flowable<Boolean> {
        return selectedMessagesRepository.getSelectedMessagesFlow()
                .map(Set<IMessage>::isNotEmpty)
                .distinctUntilChanged()
    }

    /**
     * Keeps answers whose peer id equals this peer's id and emits their sending state.
     */
    override fun getSentMessageStateFlow(peer: ChatPeer): Flowable<SendingMessageState> {
        return messagesRepository.getSentMessageAnswerFlow()
                .filter { it.peer.id == peer.id }
                .map { it.state }
    }

    /**
     * Only successful answers pass, each paired with its peer.
     */
    override fun getSentMessagesFlow(): Flowable<Pair<ChatPeer, IMessage>?> {
        return messagesRepository.getSentMessageAnswerFlow()
                .filter { it.state == SendingMessageState.SUCCESS }
                .map { answer -> answer.message?.let { message -> answer.peer to message } }
    }

    override fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>> {
        return messagesRepository.getSentMessagesMapping(peer)
    }

    override fun getUnsentMessagesFlow(currentUserId: Long) =
            messagesRepository.getUnsentMessagesFlow(currentUserId)

    /**
     * Emits a read event for the sender at the new message first, then stores the message for the
     * peer.
     */
    override fun handleNewMessage(peer: ChatPeer, newMessageEvent: NewMessageEvent) {
        messagesRepository.generateLocalEvent(
                ReadChatEvent(newMessageEvent.chatId, newMessageEvent.userId, newMessageEvent.message.id))
        messagesRepository.setMessage(peer, newMessageEvent.message)
    }

    override fun allEvents(): Flowable<IConversationEvent> {
        return messagesRepository.allEvents()
    }
}
