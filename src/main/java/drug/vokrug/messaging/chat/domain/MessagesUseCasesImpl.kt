/*
 * Message-level domain logic for chats: it forwards most reads, sends and writes to an
 * IMessagesRepository and adds rules that combine chat, user and config streams. The constructor
 * starts long-lived Rx subscriptions, all held in one CompositeDisposable. They confirm receipt of
 * new messages in 500 ms batches, mark shown chats as read, end typing and recording indicators
 * after 3 seconds, and remove ghost (ttl) messages after the configured delay. Ghost message lists
 * reach that removal step through an internal PublishProcessor, fed by history answers, repository
 * chat states and refreshGhostMessages. destroy() clears every subscription and then destroys the
 * repository.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersDataSource
import drug.vokrug.messaging.chat.data.peer
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig
import drug.vokrug.messaging.chat.domain.config.ChatVipOfferingConfig
import drug.vokrug.messaging.chat.domain.config.GhostModeConfig
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.PublishProcessor
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Both JSON configs are read once, during construction, and kept in fields. The init block
 * subscribes to repository and chat streams as soon as an instance is injected, so those
 * dependencies must be usable by then.
 */
class MessagesUseCasesImpl @Inject constructor(
        private val messagesRepository: IMessagesRepository,
        private val chatsUseCases: IChatsUseCases,
        private val dateRepository: IDateTimeUseCases,
        private val imageUseCases: ImageUseCases,
        private val userUseCases: IUserUseCases,
        private val fakeIdUseCases: IFakeIdUseCases,
        configRepository: IConfigUseCases,
        rxSchedulersDataSource: RxSchedulersDataSource
) : IMessagesUseCases {

    /**
     * Holds the subscriptions made in init as well as those made by per-call methods such as
     * requestHistory, deleteHistory and mediaMessageSent. Each call adds one more subscription,
     * and all of them stay here until destroy.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Applied with subscribeOn in the init-time pipelines (history answers, shown-chat reads, sync
     * reads and chat-state ghost feeding).
     */
    private val messagesScheduler: Scheduler = rxSchedulersDataSource.messagesScheduler

    /**
     * May be null; a null or disabled config makes setSendMessageAnswer skip the VIP offer.
     */
    private val vipOfferingConfig: ChatVipOfferingConfig? = configRepository.getJson(Config.CHAT_VIP_OFFERING, ChatVipOfferingConfig::class.java)

    /**
     * A null or disabled config makes getGhostMessageTTL return 0, which removeGhostMessages then
     * uses as its delay.
     */
    private val ghostModeConfig: GhostModeConfig? = configRepository.getJson(Config.GHOST_MODE, GhostModeConfig::class.java)

    // pair of peer and list of messages
    private val ghostMessagesInternalHandler: PublishProcessor<Pair<ChatPeer, List<IMessage>>> = PublishProcessor.create()

    // locally generated ending events, so they are not handled as new ongoing events
    private val generatedOngoingEvents: MutableSet<IOngoingChatEvent> =
            Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap<IOngoingChatEvent, Boolean>()))

    /**
     * share() lets handleNewMessages and every getMessageEvents caller use one upstream
     * subscription. The lazy value is first read in init, through handleNewMessages.
     */
    private val newMessageEvents: Flowable<NewMessageEvent> by lazy { messagesRepository.allEvents().filter { it is NewMessageEvent }.map { it as NewMessageEvent }.share() }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the configs,
     * processor and identity set above are already set when these subscriptions start.
     * removeGhostMessages reads the ghost TTL here, once.
     */
    init {
        handleMessageListAnswer()
        handleNewMessages()
        handleReadChat()
        handleReadOnSyncHistory()
        cancelOngoingEvents()
        removeGhostMessages()
    }

    /**
     * clear() disposes every stored subscription, including the init-time ones, but it leaves the
     * composite able to accept new ones.
     */
    override fun destroy() {
        compositeDisposable.clear()
        messagesRepository.destroy()
    }

    override fun allEvents(): Flowable<IConversationEvent> = messagesRepository.allEvents()

    override fun getMessageEvents(): Flowable<NewMessageEvent> = newMessageEvents

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        messagesRepository.connectPeerMaps(temporaryId, chatId)
    }

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> = messagesRepository.getMessagesListAnswer()

    override fun getSendMessageAnswer(): Flowable<SendMessageAnswer> = messagesRepository.getSendMessageAnswer()

    /**
     * A slow subscriber receives only the most recent list; intermediate lists are dropped when it
     * falls behind.
     */
    override fun getMessages(peer: ChatPeer): Flowable<List<IMessage>> = messagesRepository.messages(peer).onBackpressureLatest()

    override fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage, Boolean>> = messagesRepository.getLastMessageWithHasMore(peer)

    override fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>> = messagesRepository.getMessagesWithHasMore(peer)

    override fun getEvents(peer: ChatPeer): Flowable<List<IChatEvent>> = messagesRepository.chatEvents(peer)

    override fun sendTextMessage(peer: ChatPeer, text: String, ttl: Long): Maybe<SendingMessageState> =
            messagesRepository.sendTextMessage(peer, text, ttl)

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState> =
            messagesRepository.sendStickerMessage(peer, stickerId, ttl)

    override fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState> =
            messagesRepository.sendVoteMessage(peer, vote, source, paidTime, ttl)

    override fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState> =
            messagesRepository.sendPresentMessage(peer, presentId, text, source, paidTime, ttl)

    /**
     * Creates the message locally and only stores it in the repository; nothing is sent. It gets a
     * fake id and the server time. Its messagesTtl of 0 keeps it out of ghost removal, because
     * that filter requires messagesTtl > 0.
     */
    override fun addSystemUserMessage(peer: ChatPeer, systemUserId: Long, text: String): IMessage {
        val message = TextMessage(
                id = fakeIdUseCases.getId(),
                senderId = systemUserId,
                date = dateRepository.getServerTime(),
                messagesTtl = 0L,
                text = text)
        messagesRepository.setMessage(peer, message)
        return message
    }

    /**
     * The answer is stored first. Only a SUCCESS answer with an enabled VIP config schedules an
     * offer, for the CHAT-type peer built from answer.chatId, with the configured delay in
     * seconds.
     */
    override fun setSendMessageAnswer(answer: SendMessageAnswer) {
        messagesRepository.setSendMessageAnswer(answer)
        if (answer.state == SendingMessageState.State.SUCCESS) {
            val config = vipOfferingConfig
            if (config != null && config.enabled) {
                messagesRepository.setUpVipOffer(ChatPeer(ChatPeer.Type.CHAT, answer.chatId), config.showOfferDelaySec)
            }
        }
    }

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage, newMessage: IMessage) {
        messagesRepository.replaceMessage(peer, oldMessage, newMessage)
    }

    override fun setMessage(peer: ChatPeer, message: IMessage) {
        messagesRepository.setMessage(peer, message)
    }

    /**
     * Reads only the first hasMore value. When it is false, nothing is requested and the
     * subscription completes.
     */
    override fun requestHistory(peer: ChatPeer) {
        getChatHasMore(peer)
                .take(1)
                .filter { hasMore -> hasMore }
                .subscribe {
                    // Requests a page of minCount (20) messages, with no anchor message id.
                    messagesRepository.requestMessages(peer, minCount)
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * Unlike requestHistory, this requests from messageId without checking hasMore.
     */
    override fun updateHistory(peer: ChatPeer, messageId: Long) {
        messagesRepository.requestMessages(peer, messageId, minCount)
    }

    /**
     * Dummy chats are skipped. If takeOneChat emits no chat, nothing is sent.
     */
    override fun messageCreatingStateChange(peer: ChatPeer, creatingMessageState: CreatingMessageState) {
        chatsUseCases.takeOneChat(peer)
                .filter { !it.isDummy }
                .subscribe { messagesRepository.messageCreatingStateChange(it.id, creatingMessageState) }
                .storeToComposite(compositeDisposable)
    }

    /**
     * Example: with 12 cached messages on a real peer whose chat is not full, 12 < 20, so
     * requestHistory runs. That call still checks hasMore before it requests anything.
     */
    override fun ensureMinMessagesCount(peer: ChatPeer) {
        if (peer.isRealPeer() && messagesRepository.currentMessageCount(peer) < minCount && !messagesRepository.isFullChat(peer)) {
            requestHistory(peer)
        }
    }

    /**
     * Acts on the first emitted message list only. It deletes stored images for photo messages
     * (video previews are not deleted). It then sets hasMore to false, so requestHistory will not
     * fetch the deleted range again, and finally clears the history.
     */
    override fun deleteHistory(peer: ChatPeer) {
        getLastMessages(peer)
                .subscribe { messages ->
                    messages.forEach { message ->
                        if (message is PhotoMessage) {
                            imageUseCases.deleteImage(ImageType.PHOTO_MESSAGE.getRef(message.mediaId))
                        }
                    }
                    messagesRepository.setHasMore(peer, false)
                    messagesRepository.deleteHistory(peer)
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * The value is in seconds: removeGhostMessages passes it to delay with TimeUnit.SECONDS.
     */
    override fun getGhostMessageTTL(): Long {
        return if (ghostModeConfig != null && ghostModeConfig.enabled) {
            ghostModeConfig.ttl
        } else {
            0L
        }
    }

    /**
     * Any sender other than the current user counts as incoming, system users included.
     */
    override fun isIncomeMessage(message: IMessage): Boolean {
        return userUseCases.getCurrentUserId() != message.senderId
    }

    /**
     * The user's own media is never blocked. Other media is blocked while it is not unlocked and
     * the chat is a system-user chat or the sender is a friend. Example: a friend's photo, not
     * unlocked, gives (false || true) && !false = true. combineLatest emits only after all three
     * sources have emitted.
     */
    override fun blockMediaPreview(peer: ChatPeer, message: IMediaMessage): Flowable<Boolean> {
        if (userUseCases.getCurrentUserId() == message.senderId) {
            return Flowable.just(false)
        }
        return Flowable.combineLatest(
                chatsUseCases.getChat(peer).map { it.isSystemUserChat() || it.isNewSystemUser },
                messagesRepository.isMediaUnlocked(peer),
                userUseCases.isFriendFlow(message.senderId),
                Function3 { systemUser: Boolean, unlocked: Boolean, isFriend: Boolean -> (systemUser || isFriend) && !unlocked })
    }

    override fun unblockMedia(peer: ChatPeer) {
        messagesRepository.unblockMedia(peer)
    }

    /**
     * zip pairs the first chat emission with the first message list. The chat value is ignored, so
     * it only gates emission: with no chat, no provider is emitted. Each provider returns the list
     * it was built with and does not update afterwards.
     */
    override fun getChatPhotoGalleryProvider(peer: ChatPeer): Flowable<IMediaCollectionProvider> {
        return Flowable.zip(takeOneChat(peer),
                getLastMessages(peer),
                BiFunction<
                        Chat,
                        List<IMessage>,
                        List<IMediaCollectionProvider.Media>> { _, messages ->
                    messages.filterIsInstance<IMediaMessage>().map { createMediaForGallery(it) }
                })
                .map { mediaList ->
                    object : IMediaCollectionProvider {
                        override val collection: List<IMediaCollectionProvider.Media>
                            get() = mediaList
                    }
                }
    }

    /**
     * hasMore comes from the repository chat state and says whether older history is left to load.
     */
    override fun getChatHasMore(peer: ChatPeer): Flowable<Boolean> =
            messagesRepository.chatState(peer).map { it.hasMore }

    /**
     * Only dialogs can get a style; every other chat gets NONE.
     */
    override fun getChatImpressStyle(peer: ChatPeer): Flowable<ChatImpressABTestConfig.Type> =
            chatsUseCases.takeOneChat(peer).flatMap { chat ->
                if (chat.dialog) {
                    dialogImpressStyle(peer, chat)
                } else {
                    Flowable.just(ChatImpressABTestConfig.Type.NONE)
                }
            }

    /**
     * True only when the current user is neither VIP nor DARK, the repository holds an offer for
     * this peer, and the chat is in the state checked by getChatVipOfferInProperState.
     */
    override fun chatHasVipOffer(peer: ChatPeer): Flowable<Boolean> {
        val currentUserId = userUseCases.getCurrentUserId()
        return Flowable.combineLatest(
                userUseCases.getSharedUserObserver(currentUserId)
                        .map { it.vip || it.role == UserRole.DARK },
                messagesRepository.getVipOffer(peer),
                getChatVipOfferInProperState(peer, currentUserId),
                Function3 { isVip: Boolean, hasVipOffer: Boolean, properState: Boolean ->
                    !isVip && hasVipOffer && properState
                })
    }

    /**
     * True for system-user chats once all history is loaded (hasMore false), so the start of the
     * conversation is on screen.
     */
    override fun chatHasStartInfo(peer: ChatPeer): Flowable<Boolean> =
            Flowable.combineLatest(
                    chatsUseCases.takeOneChat(peer).map { it.isSystemUserChat() || it.isNewSystemUser },
                    getChatHasMore(peer),
                    BiFunction<Boolean, Boolean, Boolean> { startInfoRole, hasMore -> startInfoRole && !hasMore })

    /**
     * Same rule as chatHasStartInfo, but for chats that chatsUseCases.isSupportChat accepts.
     */
    override fun chatHasSupportInfo(peer: ChatPeer): Flowable<Boolean> =
            Flowable.combineLatest(
                    chatsUseCases.takeOneChat(peer).map { chatsUseCases.isSupportChat(it) },
                    getChatHasMore(peer),
                    BiFunction<Boolean, Boolean, Boolean> { supportRole, hasMore -> supportRole && !hasMore })

    /**
     * Non-dialog chats never get stranger actions.
     */
    override fun chatHasStrangerActions(peer: ChatPeer): Flowable<Boolean> =
            chatsUseCases.takeOneChat(peer).flatMap { chat ->
                if (chat.dialog) {
                    getDialogHasStrangerActions(peer, chat)
                } else {
                    Flowable.just(false)
                }
            }

    /**
     * Each event list becomes two flags: whether any typing event and whether any recording event
     * is present.
     */
    override fun getTypingRecordingEvents(peer: ChatPeer): Flowable<TypingRecordingState> =
            messagesRepository.chatEvents(peer)
                    .map { events ->
                        Pair(events.any { it is TypingChatEvent }, events.any { it is RecordingMessageChatEvent })
                    }
                    .map { (typing, recording) ->
                        TypingRecordingState(typing, recording)
                    }

    override fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>> = messagesRepository.getSentMessagesMapping(peer)

    override fun setChatTitle(peer: ChatPeer, title: String) {
        // The local title event is anchored to the newest message id, so it appears after the
        // current messages.
        messagesRepository.generateLocalEvent(TitleChatEvent(peer.id, userUseCases.getCurrentUserId(), messagesRepository.getNewestMessageId(peer), title))
    }

    /**
     * All events share one newest message id, which is read once before the loop. Each map entry
     * becomes one event, with the key passed as the second argument and the value as the fourth.
     */
    override fun participantsAdded(peer: ChatPeer, usersWithRole: Map<Long, Long>) {
        val lastMessageId = messagesRepository.getNewestMessageId(peer)
        usersWithRole.forEach { entry ->
            messagesRepository.generateLocalEvent(NewParticipantChatEvent(peer.id, entry.key, lastMessageId, entry.value))
        }
    }

    override fun participantsRemoved(peer: ChatPeer, users: List<Long>) {
        val lastMessageId = messagesRepository.getNewestMessageId(peer)
        users.forEach {
            messagesRepository.generateLocalEvent(ParticipantLeftChatEvent(peer.id, it, lastMessageId))
        }
    }

    /**
     * The local read event names the sender as reader at the sent message's id, so the sender's
     * read marker reaches their own media.
     */
    override fun mediaMessageSent(peer: ChatPeer, message: IMediaMessage) {
        chatsUseCases.takeOneChat(peer)
                .filter { !it.isDummy }
                .subscribe { messagesRepository.generateLocalEvent(ReadChatEvent(it.id, message.senderId, message.id)) }
                .storeToComposite(compositeDisposable)
    }

    /**
     * The list is filtered and removed only after the ghost TTL delay in removeGhostMessages, and
     * only for non-dialog chats.
     */
    override fun refreshGhostMessages(peer: ChatPeer, list: List<IMessage>) {
        ghostMessagesInternalHandler.onNext(Pair(peer, list))
    }

    override fun handleNewMessage(peer: ChatPeer, newMessageEvent: NewMessageEvent) {
        // The read event is generated before the message is stored, with the event's user as
        // reader at the new message's id.
        messagesRepository.generateLocalEvent(ReadChatEvent(newMessageEvent.chatId, newMessageEvent.userId, newMessageEvent.message.id))
        messagesRepository.setMessage(peer, newMessageEvent.message)
    }

    override fun sendMarkMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerTypes, Boolean>> =
            messagesRepository.markMessageAsRead(chatId, messageId)

    /**
     * Updates only local state: the read event plus the chat's read mark. The server request is
     * made by sendMarkMessageAsRead.
     */
    override fun markMessageAsRead(peer: ChatPeer, messageId: Long) {
        messagesRepository.generateLocalEvent(ReadChatEvent(peer.id, userUseCases.getCurrentUserId(), messageId))
        chatsUseCases.markChatAsRead(peer)
    }

    override fun saveMessageText(chat: Chat, text: String): Single<Boolean> =
            messagesRepository.saveMessageText(chat, text)

    override fun getSavedMessageText(chat: Chat): String? =
            messagesRepository.getSavedMessageText(chat)

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState> =
            messagesRepository.sendShareStreamMessage(peer, videoStreamId, ttl)

    private fun takeOneChat(peer: ChatPeer) = chatsUseCases.takeOneChat(peer)

    /**
     * Emits only the current message list and then completes, so later callers see a snapshot
     * rather than updates.
     */
    private fun getLastMessages(peer: ChatPeer) = getMessages(peer).take(1)

    /**
     * A style is picked only when history is fully loaded, no message is incoming (an empty list
     * counts), and the opponent's profile is complete. A null opponent id gives false and so NONE.
     * When all three hold, the A/B config chooses the style from the current user id.
     */
    private fun dialogImpressStyle(peer: ChatPeer, chat: Chat): Flowable<ChatImpressABTestConfig.Type> {
        val opponentId = chatsUseCases.getDialogOpponentId(chat)
        return Flowable.combineLatest(
                getChatHasMore(peer),
                getLastMessages(peer).map { messages -> messages.none { isIncomeMessage(it) } },
                if (opponentId != null) {
                    Flowable.just(opponentId)
                            .flatMap { userUseCases.getSharedUserObserver(it) }
                            .map { it.isProfileComplete }
                } else {
                    Flowable.just(false)
                }, Function3 { hasMore: Boolean, allMessagesOwn: Boolean, userProfileComplete: Boolean ->
            !hasMore && allMessagesOwn && userProfileComplete
        }).map {
            if (it) {
                ChatImpressABTestConfig.Factory.get().getStyleType(userUseCases.getCurrentUserId())
            } else {
                ChatImpressABTestConfig.Type.NONE
            }
        }
    }

    /**
     * First checks that the chat is a dialog with no more history. Only then does it check whether
     * the current user has sent any message in the snapshot; otherwise it emits false.
     */
    private fun getChatVipOfferInProperState(peer: ChatPeer, currentUserId: Long): Flowable<Boolean> =
            Flowable.combineLatest(
                    takeOneChat(peer),
                    getChatHasMore(peer),
                    BiFunction<Chat, Boolean, Boolean> { chat, hasMore: Boolean ->
                        chat.dialog && !hasMore
                    }
            )
                    .flatMap { properState ->
                        if (properState) {
                            getLastMessages(peer).map { messages ->
                                messages.any { it.senderId == currentUserId }
                            }
                        } else {
                            Flowable.just(false)
                        }
                    }

    /**
     * The opponent's role is read once, synchronously, and only USUAL users qualify. Example: 3
     * incoming messages, none from the current user, hasMore false and not a friend gives true.
     * One own message gives false.
     */
    private fun getDialogHasStrangerActions(peer: ChatPeer, chat: Chat): Flowable<Boolean> {
        val opponentId = chatsUseCases.getDialogOpponentId(chat)
        return opponentId?.let {
            val userRole = userUseCases.getSharedUser(it).role
            if (userRole == UserRole.USUAL) {
                Flowable.combineLatest(
                        getChatHasMore(peer),
                        getLastMessages(peer).map { messages ->
                            messages.any { item -> isIncomeMessage(item) } && messages.none { item -> !isIncomeMessage(item) }
                        },
                        userUseCases.isFriendFlow(it),
                        Function3 { hasMore: Boolean, allMessagesIncome: Boolean, isFriend: Boolean ->
                            !hasMore && allMessagesIncome && !isFriend
                        })
            } else {
                Flowable.just(false)
            }
        } ?: Flowable.just(false)
    }

    /**
     * Only VideoMessage and PhotoMessage are supported; any other media message throws, which
     * errors the gallery stream. Only the user's own media is marked as deletable.
     */
    private fun createMediaForGallery(message: IMediaMessage): IMediaCollectionProvider.Media {
        val ref = when (message) {
            is VideoMessage -> ImageType.VIDEO_MESSAGE_PREVIEW.getRef(message.mediaId)
            is PhotoMessage -> ImageType.PHOTO_MESSAGE.getRef(message.mediaId)
            else -> throw IllegalArgumentException()
        }
        return IMediaCollectionProvider.Media(
                type = when (message) {
                    is VideoMessage -> IMediaCollectionProvider.Media.Type.VIDEO
                    is PhotoMessage -> IMediaCollectionProvider.Media.Type.PHOTO
                    else -> throw IllegalArgumentException()
                },
                ref = ref,
                canBeDeleted = !isIncomeMessage(message))
    }

    /**
     * Each history page is stored and then passed on to the ghost handler, so ttl messages loaded
     * from history are also removed later.
     */
    private fun handleMessageListAnswer() {
        getMessagesListAnswer()
                .subscribeOn(messagesScheduler)
                .subscribe {
                    messagesRepository.setRequestMessagesListAnswer(it)
                    ghostMessagesInternalHandler.onNext(Pair(it.peer, it.messages))
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * Collects events for 500 ms and skips empty windows. It then confirms, for each chat, the
     * highest message id received. Example: chat 5 with ids 10 and 12 plus chat 7 with id 3 gives
     * {5: 12, 7: 3}.
     */
    private fun handleNewMessages() {
        newMessageEvents
                .buffer(500, TimeUnit.MILLISECONDS)
                .filter { !it.isEmpty() }
                .subscribe { events ->
                    messagesRepository.confirmMessageReceiving(events.groupBy { it.chatId }.mapValues { (_, value) -> value.asSequence().map { it.message.id }.max() }.filterValues { it != null }.mapValues { it.value!! })
                }
                .storeToComposite(compositeDisposable)
    }

    private fun handleReadChat() {
        // Starts the subscription that marks chats as read each time the list of shown chats
        // changes.
        markShownChatsAsRead(chatsUseCases.getPeersForShownChats()).storeToComposite(compositeDisposable)
    }

    /**
     * For each shown chat with unread messages, sends a read mark for its newest message id. A
     * true result yields a local read event at that id. A system-user chat gets a local read event
     * even on failure or with no unread messages, using message id 0 in those cases. Chats for
     * which takeOneChat emits nothing are skipped.
     */
    private fun markShownChatsAsRead(peers: Flowable<List<ChatPeer>>): Disposable = peers.subscribeOn(messagesScheduler)
            .flatMap { chatPeers ->
                Flowable.fromIterable(chatPeers)
                        .flatMapMaybe { chatPeer -> takeOneChat(chatPeer).firstElement() }
                        .flatMapMaybe { chat ->
                            if (chat.unreadCount > 0L) {
                                val lastMessageId = messagesRepository.getNewestMessageId(chat.peer())
                                sendMarkMessageAsRead(chat.id, lastMessageId)
                                        .map { (_, result) -> Triple(chat, result, if (result) lastMessageId else 0L) }
                            } else {
                                Maybe.just(Triple(chat, false, 0L))
                            }
                        }
                        .toList()
                        .toFlowable()
            }
            .subscribe { shownChats ->
                shownChats.forEach { (chat, result, messageId) ->
                    if (result || chatsUseCases.systemUserChat(chat)) markMessageAsRead(chat.peer(), messageId)
                }
            }

    /**
     * withLatestFrom drops answers that arrive before the first shown-chats list. Only answers
     * that are not fromTop, for chats currently shown, cause a read mark.
     */
    private fun handleReadOnSyncHistory() {
        messagesRepository.getMessagesListAnswer()
                .withLatestFrom(chatsUseCases.getPeersForShownChats(),
                        BiFunction { a: RequestMessagesListAnswer, b: List<ChatPeer> -> Pair(a, b.contains(a.peer)) })
                .subscribeOn(messagesScheduler)
                .filter { (answer, isShown) -> isShown && !answer.fromTop }
                .map { (answer, _) -> answer.peer }
                .flatMapMaybe { markChatRead(it) }
                .subscribeWithLogError { }
                .storeToComposite(compositeDisposable)
    }

    /**
     * Uses the same steps as markShownChatsAsRead for one peer and returns whether the chat was
     * marked locally. The Maybe is empty when takeOneChat emits no chat.
     */
    override fun markChatRead(peer: ChatPeer): Maybe<Boolean> =
            takeOneChat(peer).firstElement()
                    .flatMap { chat ->
                        if (chat.unreadCount > 0L) {
                            val lastMessageId = messagesRepository.getNewestMessageId(chat.peer())
                            sendMarkMessageAsRead(chat.id, lastMessageId)
                                    .map { (_, result) -> Triple(chat, result, if (result) lastMessageId else 0L) }
                        } else {
                            Maybe.just(Triple(chat, false, 0L))
                        }
                    }
                    .map { (chat, result, messageId) ->
                        if (result || chatsUseCases.systemUserChat(chat)) {
                            // Example: a system-user chat with 0 unread skips the server call,
                            // then gets a local read at id 0 and returns true.
                            markMessageAsRead(chat.peer(), messageId)
                            true
                        } else {
                            false
                        }
                    }

    /**
     * Applies only to non-dialog chats. The chat's lastMessageId is captured before the delay, so
     * messages newer than that are kept. After the TTL delay, a message is removed only if it has
     * messagesTtl > 0 and, when it is incoming audio or video, it has been listened to or watched.
     * The user's own audio and video are removed regardless of those flags.
     */
    private fun removeGhostMessages() {
        ghostMessagesInternalHandler.flatMap { (peer, messages) ->
            takeOneChat(peer).map { peer to messages to it }
        }.filter { !it.second.dialog }
                .map { (peerWithMessages, chat) ->
                    Triple(peerWithMessages.first, peerWithMessages.second, chat.lastMessageId)
                }.delay(getGhostMessageTTL(), TimeUnit.SECONDS)
                .map { (peer, messages, lastMessageId) ->
                    peer to messages.filter { message ->
                        ((message !is AudioMessage || message.listened) || !isIncomeMessage(message)) &&
                                ((message !is VideoMessage || message.watched) || !isIncomeMessage(message)) &&
                                (message.id <= lastMessageId) &&
                                (message.messagesTtl > 0)
                    }
                }
                .filter { (_, messages) ->
                    messages.isNotEmpty()
                }
                .subscribe { (peer, messages) ->
                    messagesRepository.removeMessages(peer, messages)
                }
                .storeToComposite(compositeDisposable)
        // Every repository chat state of CHAT type sends that chat's current message list into the
        // ghost handler, so ghost removal also covers chats that change without a new history
        // page.
        chatsUseCases.getRepositoryChatStates()
                .subscribeOn(messagesScheduler)
                .filter { it.component1().type == ChatPeer.Type.CHAT }
                .flatMap { (peer) ->
                    getLastMessages(peer).map { peer to it }
                }.subscribe { ghostMessagesInternalHandler.onNext(it) }
                .storeToComposite(compositeDisposable)
    }

    /**
     * Each typing or recording event is followed 3 seconds later by a locally generated event
     * built from it. That event is itself of type T, but it is skipped by this filter, so it is
     * not repeated.
     */
    private inline fun <reified T : IOngoingChatEvent> cancelOngoingEvent(cancelTime: Long, crossinline newEventCreator: (T) -> T) {
        // remove() returns true for an event this code generated; that event is then dropped and
        // taken out of the set, so it is not delayed and repeated again. The set compares by
        // identity, so an equal event from elsewhere is still handled. The end event is added
        // before it is emitted, so the filter already finds it if the repository sends it back
        // through allEvents.
        messagesRepository.allEvents().filter { it is T && !generatedOngoingEvents.remove(it) }.map { it as T }
                .delay(cancelTime, TimeUnit.MILLISECONDS)
                .subscribe { startEvent ->
                    val endEvent = newEventCreator(startEvent)
                    generatedOngoingEvents.add(endEvent)
                    messagesRepository.generateLocalEvent(endEvent)
                }
                .storeToComposite(compositeDisposable)
    }

    private fun cancelOngoingEvents() {
        // The end event keeps the start event's peer and user, and both kinds are generated 3000
        // ms after the start event.
        cancelOngoingEvent<TypingChatEvent>(3000L) { TypingChatEvent(it.peer, it.userId) }
        cancelOngoingEvent<RecordingMessageChatEvent>(3000L) { RecordingMessageChatEvent(it.peer, it.userId) }
    }

    /**
     * Used both as the page size for history requests and as the threshold in
     * ensureMinMessagesCount.
     */
    private val minCount get() = 20L
}
