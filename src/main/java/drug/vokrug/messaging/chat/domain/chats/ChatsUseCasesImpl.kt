package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.chat.domain.CreateChatResult
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.IComplimentsUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.domain.ISupportUseCases
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TtlChangeChatEvent
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.domain.config.GhostModeConfig
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.user.FriendListUpdate
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import io.reactivex.BackpressureOverflowStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Non-dialog chats always yield null, even if the user is listed.
 */
fun Chat.currentUserParticipant(currentUserId: Long): Participant? = if (dialog) participants.find { it.userId == currentUserId } else null

/**
 * False while participants are partly loaded, e.g. count 5 with 3 entries.
 */
fun Chat.isCompleteParticipantList(): Boolean = participantsCount == participants.size.toLong()

val Chat.isGhost: Boolean
    get() = messagesTtl > 0

fun Participant.hasRole(role: Participant.Role): Boolean = (roleMask and role.mask) != 0L

fun IMessage.isGhostMessage() = messagesTtl > 0

fun Chat.realChat() = id > 0

/**
 * A positive id gives a chat peer, a one-participant dialog gives a user peer, and anything else
 * gives null.
 */
fun Chat.peerOrNull(): ChatPeer? = when {
    realChat() -> ChatPeer(ChatPeer.Type.CHAT, id)
    dialog && participants.size == 1 -> ChatPeer(ChatPeer.Type.USER, participants.first().userId)
    else -> null
}

val ChatPeer.isRealPeer: Boolean get() = id > 0L

class ChatsUseCasesImpl @Inject constructor(
    private val chatsRepository: IChatsRepository,
    private val complimentsUseCases: IComplimentsUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val configUseCases: IConfigUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val supportUseCases: ISupportUseCases
) : IChatsUseCases {

    companion object {
        private const val CHAT_BACKPRESSURE_CAPACITY = 5L
    }

    private val compositeDisposable = CompositeDisposable()

    private val ghostModeConfig: GhostModeConfig? =
        configUseCases.getJson(Config.GHOST_MODE, GhostModeConfig::class.java)

    override fun getPeersForShownChatsAndDialogs(): Flowable<List<ChatPeer>> = chatsRepository.getShownChatsList()

    override fun destroy() {
        compositeDisposable.clear()
        chatsRepository.destroy()
    }

    private val chatPeersForShownChat: Flowable<List<ChatPeer>> by lazy {
        chatsRepository.getShownChatsList()
            .onBackpressureLatest()
            .flatMap { chats ->
                Flowable.fromIterable(chats)
                    .flatMap { takeOneChat(it) }
                    .map { chat -> ChatPeer(ChatPeer.Type.CHAT, chat.id) }
                    .toList()
                    .toFlowable() }
            .map { chatPeers -> chatPeers.filter { it.id > 0 } }
    }
    override fun getPeersForShownChats(): Flowable<List<ChatPeer>> = chatPeersForShownChat

    override fun setChats(chats: List<Chat>) {
        chats.forEach { chat ->
            chatsRepository.setChatIfNotTheSame(chat)
        }
    }

    override fun setChat(chat: Chat) {
        chatsRepository.setChat(chat)
    }

    override fun loadChatForNewMessageIfNeed(newMessageEvent: NewMessageEvent): Flowable<Triple<Chat, NewMessageEvent, Boolean>> {
        val peer = ChatPeer(ChatPeer.Type.CHAT, newMessageEvent.chatId)
        val newChat = !chatsRepository.hasChat(peer)
        return takeOneChat(peer).map { chat -> Triple(chat, newMessageEvent, newChat) }
    }

    override fun updateChatOnNewMessage(peer: ChatPeer, time: Long, increaseCounter: Boolean) {
        val events = mutableListOf<InternalChatChangeEvent>()
        if (increaseCounter) {
            events += InternalChatChangeEvent.UnreadCountChatChangEvent(peer, InternalChatChangeEvent.UnreadCountChatChangEvent.ApplyStrategy.INCREASE)
        }
        events += InternalChatChangeEvent.TimestampChatChangeEvent(peer, time)
        chatsRepository.updateChat(events)
    }

    override fun getChat(peer: ChatPeer): Flowable<Chat> {
        return chatsRepository.chat(peer) { processor ->
                if (peer.id > 0) {
                    chatsRepository.requestChat(peer, processor)
                }
            }
            .onBackpressureBuffer(CHAT_BACKPRESSURE_CAPACITY, Action {}, BackpressureOverflowStrategy.DROP_OLDEST)
    }

    override fun takeOneChat(peer: ChatPeer): Flowable<Chat> {
        return getChat(peer).take(1)
    }

    override fun chatComplimentEnabled(chat: Chat): Boolean {
        return complimentsUseCases.isEnabledForChat(chat.dialog, getDialogOpponentId(chat)) && notSystemUserDialog(chat)
    }

    override fun getGhostMessageTTL(): Long {
        return when {
            ghostModeConfig?.enabled == true -> ghostModeConfig.ttl
            else -> 0
        }
    }

    override fun chatGhostEnabled(chat: Chat): Boolean {
        return chat.messagesTtl > 0 && notSystemUserDialog(chat)
    }

    override fun setGhostEnabled(peer: ChatPeer, enable: Boolean) {
        val disposable = chatsRepository
            .setGhostMode(peer, if (enable) getGhostMessageTTL() else 0)
            .subscribe { (_, ttl) ->
                chatsRepository.updateChat(
                    listOf(InternalChatChangeEvent.MessageTtlChatChangeEvent(peer, ttl))
                )
            }
        disposable.storeToComposite(compositeDisposable)
    }

    override fun notSystemUserDialog(chat: Chat) = !userUseCases.isSystemUser(getDialogOpponentId(chat))

    override fun getDialogOpponentId(chat: Chat): Long? = chatParticipantsUseCases.getDialogOpponentId(chat)

    override fun chatPhotoState(chat: Chat, meta: ChatMeta): Privacy.State {
        if (!notSystemUserDialog(chat)) return Privacy.State.NOT_SUPPORTED
        val defaultState = Privacy.State.OK
        return meta.privacy[Privacy.Type.PHOTO] ?: defaultState
    }

    override fun chatAudioState(chat: Chat, meta: ChatMeta): Privacy.State {
        if (!notSystemUserDialog(chat)) return Privacy.State.NOT_SUPPORTED
        val voiceMessageConfig = configUseCases.getJson(Config.VOICE_MESSAGE, AudioMessageConfig::class.java)
        val defaultState = Privacy.State.OK
        if (voiceMessageConfig == null || voiceMessageConfig.enabled) {
            meta.privacy[Privacy.Type.AUDIO_VIDEO]?.let { return it }
        }
        return defaultState
    }

    override fun chatStickersEnabled(chat: Chat): Boolean {
        return notSystemUserDialog(chat)
    }

    override fun chatVotePresentEnabled(chat: Chat): Boolean {
        return chat.dialog
    }

    override fun stickersHintEnabled(): Boolean {
        val stickersHintEnabledConfig = configUseCases.getBoolean(Config.STICKER_HINT_ENABLED)
        val stickersHintEnabledSetting = prefsUseCases.get(R.string.show_stickers_hint, true)

        return stickersHintEnabledConfig && stickersHintEnabledSetting
    }

    override fun messagePanelEnabled(chat: Chat): Boolean {
        return when {
            chat.dialog -> chatParticipantsUseCases.opponent(chat)
                ?.let { userUseCases.getSharedUser(it.userId) }
                ?.let { !it.deleted }
                ?: true
            else -> true
        }
    }

    override fun snackBarState(chat: Chat): IChatsUseCases.SnackBarState = when {
        systemUserChat(chat) -> IChatsUseCases.SnackBarState.SUPPORT
        chat.dialog -> IChatsUseCases.SnackBarState.HIDDEN
        !chat.realChat() -> IChatsUseCases.SnackBarState.TEXT
        !chat.isParticipant -> IChatsUseCases.SnackBarState.ACTION
        else -> IChatsUseCases.SnackBarState.HIDDEN
    }

    override fun closeChat(peer: ChatPeer) {
        chatsRepository.closeChat(peer)
        chatsRepository.updateChat(listOf(InternalChatChangeEvent.UnreadCountChatChangEvent(peer, InternalChatChangeEvent.UnreadCountChatChangEvent.ApplyStrategy.SET_TO_ZERO)))
    }

    override fun complaintChat(peer: ChatPeer?) {
        if (peer != null && peer.isRealPeer) {
            chatsRepository.complaintChat(peer)
        }
    }

    override fun friendStateChanges(peer: ChatPeer): Flowable<FriendListUpdate> {
        return takeOneChat(peer)
            .flatMap { chat ->
                if (chat.dialog) {
                    friendsUseCases.friendListUpdates()
                        .filter { update ->
                            update.userIds.contains(chatParticipantsUseCases.getDialogOpponentId(chat))
                        }
                } else {
                    Flowable.empty()
                }
            }
    }

    override fun updateChatFromServer(peer: ChatPeer) {
        val (processor, _) = chatsRepository.findChat(peer)
        chatsRepository.requestChat(peer, processor)
    }

    override fun requestChatOrParticipants(peer: ChatPeer) {
        val disposable = getChat(peer)
            .filter { it.realChat() }
            .take(1)
            .subscribe { chat ->
                chatsRepository.requestParticipants(chat.id)
            }
        disposable.storeToComposite(compositeDisposable)
    }

    override fun setChatShown(peer: ChatPeer) {
        chatsRepository.chatIsShown(peer)
    }

    override fun setChatHidden(peer: ChatPeer) {
        chatsRepository.chatIsHide(peer)
    }

    override fun getRepositoryChatStates(): Flowable<RepositoryChatState> = chatsRepository.getRepositoryChatStates()

    override fun setChatTitle(chatId: Long, title: String) = chatsRepository.setChatTitle(chatId, title)

    override fun getChatTitle(chat: Chat): String {
        var result = chat.title
        if (chat.dialog || result.isNullOrEmpty()) {
            result = when {
                chat.participants.isEmpty() -> L10n.localize("chat_empty_title")
                chat.dialog -> chatParticipantsUseCases.getDialogOpponentId(chat)
                    ?.let { userUseCases.getNickOrName(it) } ?: "..."
                else -> chatParticipantsUseCases.getParticipantsNicks(chat)
            }
        }
        return result.orEmpty()
    }

    override fun createChat(usersIds: List<Long>): Maybe<CreateChatResult> {
        val currentUserId = userUseCases.getCurrentUserId()
        val participantGenerator = { userId: Long -> chatParticipantsUseCases.createParticipant(userId, currentUserId) }
        return chatsRepository.createGroupChat(usersIds, participantGenerator)
    }

    override fun systemUserChat(chat: Chat): Boolean = when {
        chat.dialog -> {
            val hasSystemParticipant = chat.participants.any { userUseCases.isSystemUser(it.userId) }
            if (hasSystemParticipant) {
                true
            } else {
                val opponent = chatParticipantsUseCases.opponent(chat)
                val sharedUser = opponent?.let { userUseCases.getSharedUser(it.userId) }
                sharedUser?.role == UserRole.SUPERUSER
            }
        }
        else -> false
    }

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        chatsRepository.connectPeerMaps(temporaryId, chatId)
    }

    override fun updateChatTimestamp(peer: ChatPeer, time: Long) {
        chatsRepository.updateChat(listOf(InternalChatChangeEvent.TimestampChatChangeEvent(peer, time)))
    }

    override fun systemMessageAdded(peer: ChatPeer, time: Long) {
        chatsRepository.updateChat(listOf(
            InternalChatChangeEvent.UnreadCountChatChangEvent(peer, InternalChatChangeEvent.UnreadCountChatChangEvent.ApplyStrategy.INCREASE),
            InternalChatChangeEvent.TimestampChatChangeEvent(peer, time)
        ))
    }

    override fun setNewConversationEvents(events: Flowable<IConversationEvent>) {
        events
            .filter { it is TtlChangeChatEvent }
            .map { it as TtlChangeChatEvent }
            .subscribe { ev ->
                chatsRepository.updateChat(listOf(InternalChatChangeEvent.MessageTtlChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, ev.chatId), ev.ttl)))
            }
            .storeToComposite(compositeDisposable)

        events
            .filter { it is TitleChatEvent }
            .map { it as TitleChatEvent }
            .subscribe { ev ->
                chatsRepository.updateChat(listOf(InternalChatChangeEvent.TitleChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, ev.chatId), ev.title)))
            }
            .storeToComposite(compositeDisposable)
    }

    override fun markChatAsRead(peer: ChatPeer) {
        chatsRepository.updateChat(listOf(InternalChatChangeEvent.UnreadCountChatChangEvent(peer, InternalChatChangeEvent.UnreadCountChatChangEvent.ApplyStrategy.SET_TO_ZERO)))
    }

    override fun getChatTtl(peer: ChatPeer): Long {
        return chatsRepository.optionalChat(peer)?.messagesTtl ?: 0
    }

    override fun getMeta(peer: ChatPeer): Flowable<ChatMeta> {
        return chatsRepository.getMeta(peer) { BehaviorProcessor.createDefault(ChatMeta(emptyMap(), 0L)) }
    }

    override fun isSupportChat(chat: Chat): Boolean {
        if (chat.dialog) {
            getDialogOpponentId(chat)
                ?.let {
                    if (it == supportUseCases.getSupportUserId()) return true
                }
        }
        return false
    }
    override fun getUsersForAva(chat: Chat): List<User> =
        chatParticipantsUseCases.getUsersIdsForAva(chat).map { userUseCases.getSharedUser(it) }

    override fun verificatorChat(chat: Chat): Boolean = dialogOpponentRole(chat) == UserRole.VERIFICATOR

    override fun isSupportRoleChat(chat: Chat): Boolean = dialogOpponentRole(chat) == UserRole.SUPPORT

    private fun dialogOpponentRole(chat: Chat): UserRole? =
        if (chat.dialog) getDialogOpponentId(chat)?.let { userUseCases.getSharedUser(it).role } else null

    override fun updateChatUnreadCounter(peer: ChatPeer, unreadCount: Long) {
        chatsRepository.updateChat(listOf(InternalChatChangeEvent.UnreadCounterChatChangeEvent(peer, unreadCount)))
    }

    override fun setChatHasMessageToTop(peer: ChatPeer) {
        chatsRepository.updateChat(listOf(InternalChatChangeEvent.HasMessageToTopChatChangeEvent(peer, true)))
    }

    override fun dropChatHasMessageToTop(peer: ChatPeer) {
        chatsRepository.updateChat(listOf(InternalChatChangeEvent.HasMessageToTopChatChangeEvent(peer, false)))
    }
}
