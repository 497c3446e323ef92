/*
 * Keeps one BehaviorProcessor per chat peer, and one for its metadata, so subscribers always get
 * the latest Chat and ChatMeta. Change batches posted through updateChat are serialized, buffered
 * and applied on the messages scheduler as a fold over the current Chat. State notifications are
 * published separately as RepositoryChatState events. Server results for chat loads, participant
 * lists and group creation are fed back into these processors. A failed load completes its
 * processor and drops the peer's entries, and connectPeerMaps links a temporary id's processors to
 * the real chat id's.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.chat.domain.CreateChatResult
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.PeerMap
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

fun Chat.peer(): ChatPeer = ChatPeer(ChatPeer.Type.CHAT, id)

class ChatsRepositoryImpl @Inject constructor(
        private val serverDataSource: IChatsServerDataSource,
        private val userUseCases: IUserUseCases,
        rxSchedulersProvider: RxSchedulersProvider
) : IChatsRepository {
    // A processor can exist with no value, because findChat and chat create empty ones on lookup,
    // so hasChat and optionalChat check hasValue.
    private val chats = PeerMap<BehaviorProcessor<Chat>>()
    // Starts with an empty list, so the value is non-null; chatIsShown and chatIsHide emit a new
    // list only when membership actually changes.
    private val shownChatList = BehaviorProcessor.createDefault<List<ChatPeer>>(emptyList())
    // This is a PublishProcessor, so a late subscriber misses state events emitted before it
    // subscribed.
    private val repositoryChatStatesProcessor = PublishProcessor.create<RepositoryChatState>()
    private val internalChatUpdates = PublishProcessor.create<List<InternalChatChangeEvent>>()
    private val compositeDisposable = CompositeDisposable()
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler
    private val meta = PeerMap<BehaviorProcessor<ChatMeta>>()

    // Each batch must be non-empty and is routed by its first event's peer. Batches for peers with
    // no loaded chat are dropped here. serialize allows onNext from several threads, and the
    // buffer keeps batches when the scheduler lags.
    init {
        internalChatUpdates
                .serialize()
                .onBackpressureBuffer()
                .observeOn(messagesScheduler)
                .filter { hasChat(it.first().chatPeer) }
                .subscribe { handleInternalChatChangeEvents(it) }
                .storeToComposite(compositeDisposable)
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    // The returned chat is null when the peer's processor was just created or has not emitted yet.
    override fun findChat(peer: ChatPeer): Pair<BehaviorProcessor<Chat>, Chat?> {
        val proc = chats.getOrPut(peer, { BehaviorProcessor.create() })
        val chat = proc.value
        return proc to chat
    }

    override fun chat(peer: ChatPeer, onNoChat: (BehaviorProcessor<Chat>) -> Unit): Flowable<Chat> {
        return chats.getOrPut(peer, { BehaviorProcessor.create() }, onNoChat)
    }

    override fun getShownChatsList(): Flowable<List<ChatPeer>> = shownChatList

    override fun getRepositoryChatStates(): Flowable<RepositoryChatState> = repositoryChatStatesProcessor

    // Events are applied asynchronously, so the Chat is not yet updated when this returns.
    override fun updateChat(updates: List<InternalChatChangeEvent>) = internalChatUpdates.onNext(updates)

    override fun setChat(chat: Chat) {
        val proc = findChat(chat.peer()).first
        proc.onNext(chat)
    }

    // Emits unless the current value is a real chat equal to the new one. No value emits, an equal
    // non-real placeholder still emits, and an equal real chat is skipped.
    override fun setChatIfNotTheSame(chat: Chat) {
        val proc = findChat(chat.peer()).first
        if (proc.value?.realChat() != true || proc.value != chat) {
            proc.onNext(chat)
        }
    }

    override fun chatIsShown(peer: ChatPeer) {
        val shownList = shownChatList.value
        if (shownList != null && !shownList.contains(peer)) {
            shownChatList.onNext(shownChatList.value.orEmpty() + peer)
        }
    }

    override fun chatIsHide(peer: ChatPeer) {
        val shownList = shownChatList.value
        if (shownList != null && shownList.contains(peer)) {
            shownChatList.onNext(shownChatList.value.orEmpty() - peer)
        }
    }

    // True only when a processor exists and has emitted.
    override fun hasChat(peer: ChatPeer): Boolean {
        return chats[peer]?.hasValue() == true
    }

    override fun optionalChat(peer: ChatPeer): Chat? {
        val proc = chats[peer]
        return if (proc != null && proc.hasValue()) proc.value else null
    }

    // The data source gets a resolver from chat id to the locally held chat.
    override fun requestChat(peer: ChatPeer, processor: BehaviorProcessor<Chat>) {
        serverDataSource.requestChat(peer, { chatId ->
            optionalChat(ChatPeer(ChatPeer.Type.CHAT, chatId))
        })
                .subscribe { result ->
                    when (result) {
                        is RequestChatResult.Success -> {
                            val chat = result.chat
                            val meta = result.meta
                            // On success the CHAT_LOADED state is published before the processor
                            // emits, then participants are requested and the meta is stored.
                            updateChatState(RepositoryChatState(peer, RepositoryChatState.State.CHAT_LOADED, chat, meta))
                            processor.onNext(chat)
                            requestParticipants(chat.id)
                            this.meta.getOrPut(peer, { BehaviorProcessor.create() }).onNext(meta)
                        }
                        is RequestChatResult.Failure -> {
                            updateChatState(RepositoryChatState(peer, RepositoryChatState.State.CHAT_ERROR_LOAD))
                            // Completing the processor ends its subscribers. Removing the entries
                            // lets the next lookup create a fresh processor, since a completed one
                            // cannot emit again.
                            processor.onComplete()
                            chats.remove(peer.id)
                            this.meta.remove(peer.id)
                        }
                    }
                }
                .storeToComposite(compositeDisposable)
    }

    override fun requestParticipants(chatId: Long) {
        // Non-positive ids are skipped without a request.
        if (chatId <= 0) return

        serverDataSource.requestParticipants(chatId, { rawData ->
            userUseCases.getUserProtocol().getSharedUser(rawData)
        })
                .subscribe { (_, participants) ->
                    if (participants.isNotEmpty()) {
                        // Goes through updateChat, so the reset is applied on the messages
                        // scheduler and only if the chat is loaded. An empty list never resets
                        // participants.
                        updateChat(listOf(InternalChatChangeEvent.ResetParticipantsListInternalChatChangeEvent(
                                ChatPeer(ChatPeer.Type.CHAT, chatId),
                                participants,
                                participants.size)))
                    }
                }
                .storeToComposite(compositeDisposable)
    }

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        // Both maps are merged with mergeFun. The id event then rewrites the Chat through the
        // normal change path, keyed by the real chat id.
        chats.connect(temporaryId, chatId, ::mergeFun)
        meta.connect(temporaryId, chatId, ::mergeFun)
        updateChat(listOf(InternalChatChangeEvent.UpdateChatIdChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, chatId), chatId)))
    }

    // The temporary processor follows the real one from now on
    private fun <T> mergeFun(tmpProc: BehaviorProcessor<T>, realProc: BehaviorProcessor<T>): BehaviorProcessor<T> {
        // The temporary processor gets the real one's current value, its later emissions and its
        // completion.
        realProc.subscribe(tmpProc)
        return realProc
    }

    override fun addChatParticipants(chatId: Long, userIds: List<Long>) =
            serverDataSource.addChatParticipants(chatId, userIds)

    override fun removeChatParticipant(chatId: Long, userIds: List<Long>) =
            serverDataSource.removeChatParticipant(chatId, userIds)

    override fun complaintChat(peer: ChatPeer) {
        serverDataSource.complaintChat(peer)
    }

    override fun setChatTitle(chatId: Long, title: String) = serverDataSource.setChatTitle(chatId, title)

    // On success with a chat, the chat is stored before the result is returned. Without a chat,
    // the folder ids are an empty array and the peer is null.
    override fun createGroupChat(
            userIds: List<Long>,
            participantCreator: (Long) -> Participant
    ) = serverDataSource.createGroupChat(userIds, participantCreator)
            .map { (answerType, newChat) ->
                if (answerType == AnswerTypes.SUCCESS && newChat != null) {
                    findChat(newChat.peer()).first.onNext(newChat)
                }
                CreateChatResult(answerType == AnswerTypes.SUCCESS, newChat?.folderIds ?: emptyArray(), newChat?.peer())
            }

    override fun setGhostMode(peer: ChatPeer, ttl: Long) = serverDataSource.setGhostMode(peer, ttl)

    override fun closeChat(peer: ChatPeer) {
        // Only a chat already held locally is closed. Otherwise no request is sent and no state is
        // published. The processor is kept after CHAT_DELETED.
        val chat = optionalChat(peer)
        if (chat != null) {
            serverDataSource.closeChat(chat.id)
            updateChatState(RepositoryChatState(chat.peer(), RepositoryChatState.State.CHAT_DELETED, chat))
        }
    }

    private fun handleInternalChatChangeEvents(listOfChangeEvents: List<InternalChatChangeEvent>) {
        val (proc, chat) = findChat(listOfChangeEvents.first().chatPeer)
        if (chat != null) {
            // Events apply in order. For example, title A followed by title B ends with title B.
            val newChat = listOfChangeEvents.fold(chat) { acc, i -> i.apply(acc) }
            // changed covers the whole batch. If only the timestamp changed, a title event in the
            // same batch still publishes TITLE_CHANGED, and every state carries the final newChat.
            val changed = newChat != chat
            if (changed) {
                proc.onNext(newChat)
            }

            listOfChangeEvents.forEach {
                when (it) {
                    is InternalChatChangeEvent.UpdateParticipantChatChangeEvent,
                    is InternalChatChangeEvent.ParticipantsListChangedChatChangeEvent -> {
                        if (changed) updateChatState(RepositoryChatState(it.chatPeer, RepositoryChatState.State.PARTICIPANTS_CHANGED, newChat))
                    }
                    is InternalChatChangeEvent.TimestampChatChangeEvent -> updateChatState(RepositoryChatState(it.chatPeer, RepositoryChatState.State.TIMESTAMP_CHANGED, newChat))
                    is InternalChatChangeEvent.UnreadCountChatChangEvent -> updateChatState(RepositoryChatState(it.chatPeer, RepositoryChatState.State.UNREAD_COUNT_CHANGED, newChat))
                    is InternalChatChangeEvent.MessageTtlChatChangeEvent -> if (changed) updateChatState(RepositoryChatState(it.chatPeer, RepositoryChatState.State.MESSAGE_TTL_CHANGED, newChat))
                    is InternalChatChangeEvent.TitleChatChangeEvent -> if (changed) updateChatState(RepositoryChatState(it.chatPeer, RepositoryChatState.State.TITLE_CHANGED, newChat))
                    else -> {}
                }
            }
        }
    }

    private fun updateChatState(state: RepositoryChatState) = repositoryChatStatesProcessor.onNext(state)

    // defaultGetter supplies the processor only when the peer has none. requestChat fills the same
    // map on success.
    override fun getMeta(peer: ChatPeer, defaultGetter: () -> BehaviorProcessor<ChatMeta>): Flowable<ChatMeta> {
        return meta.getOrPut(peer, defaultGetter)
    }
}
