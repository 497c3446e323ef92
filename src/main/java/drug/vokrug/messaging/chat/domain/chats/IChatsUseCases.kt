/*
 * Defines chat-level state and behaviour, mostly keyed by ChatPeer. Chats are fed in through
 * setChats and setChat and read back as Flowable streams. Server-backed actions answer through
 * Maybe. Per-chat checks cover ghost mode, stickers, compliments, presents and audio or photo
 * privacy. Timestamps, unread counters and shown or hidden state change through methods that
 * return nothing.
 */
package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.chat.domain.CreateChatResult
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.user.FriendListUpdate
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChatsUseCases {

    /**
     * Possible states of a chat's snack bar, as chosen for each chat by snackBarState.
     */
    enum class SnackBarState { TEXT, ACTION, HIDDEN, SUPPORT, STOP_IGNORING }

    fun getRepositoryChatStates(): Flowable<RepositoryChatState>

    fun setChats(chats: List<Chat>)

    fun setChat(chat: Chat)

    /**
     * Returns a plain Long rather than a stream, so it gives only the value at the time of the
     * call.
     */
    fun getChatTtl(peer: ChatPeer): Long

    fun getMeta(peer: ChatPeer): Flowable<ChatMeta>

    fun getChat(peer: ChatPeer): Flowable<Chat>

    fun takeOneChat(peer: ChatPeer): Flowable<Chat>

    fun connectPeerMaps(temporaryId: Long, chatId: Long)

    fun updateChatFromServer(peer: ChatPeer)

    fun createChat(usersIds: List<Long>): Maybe<CreateChatResult>

    fun closeChat(peer: ChatPeer)

    fun getDialogOpponentId(chat: Chat): Long?

    fun complaintChat(peer: ChatPeer?)

    /**
     * Unlike IChatParticipantsUseCases.getUsersIdsForAva, this returns User objects rather than
     * ids.
     */
    fun getUsersForAva(chat: Chat): List<User>

    fun setChatShown(peer: ChatPeer)

    fun setChatHidden(peer: ChatPeer)

    fun requestChatOrParticipants(peer: ChatPeer)

    fun friendStateChanges(peer: ChatPeer): Flowable<FriendListUpdate>

    fun getChatTitle(chat: Chat): String

    fun verificatorChat(chat: Chat): Boolean

    fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerTypes, Boolean>>

    fun isSupportChat(chat: Chat): Boolean

    fun systemUserChat(chat: Chat): Boolean

    fun getPeersForShownChatsAndDialogs(): Flowable<List<ChatPeer>>

    fun getPeersForShownChats(): Flowable<List<ChatPeer>>

    fun chatGhostEnabled(chat: Chat): Boolean

    fun chatStickersEnabled(chat: Chat): Boolean

    fun systemMessageAdded(peer: ChatPeer, time: Long)

    fun updateChatOnNewMessage(peer: ChatPeer, time: Long, increaseCounter: Boolean)

    fun updateChatUnreadCounter(peer: ChatPeer, unreadCount: Long)

    fun dropChatHasMessageToTop(peer: ChatPeer)

    fun updateChatTimestamp(peer: ChatPeer, time: Long)

    fun setChatHasMessageToTop(peer: ChatPeer)

    fun setGhostEnabled(peer: ChatPeer, enable: Boolean)

    fun getGhostMessageTTL(): Long

    fun stickersHintEnabled(): Boolean

    fun chatComplimentEnabled(chat: Chat): Boolean

    fun isSupportRoleChat(chat: Chat): Boolean

    fun chatVotePresentEnabled(chat: Chat): Boolean

    /**
     * Audio and photo states take a ChatMeta as well as the Chat, so a caller needs a meta value,
     * for example from getMeta, before asking.
     */
    fun chatAudioState(chat: Chat, meta: ChatMeta): Privacy.State

    fun chatPhotoState(chat: Chat, meta: ChatMeta): Privacy.State

    fun snackBarState(chat: Chat): SnackBarState

    fun messagePanelEnabled(chat: Chat): Boolean

    fun notSystemUserDialog(chat: Chat): Boolean

    /**
     * The return type is nullable, so callers must handle null as well as a stream; each emission
     * bundles the chat, the original event and a Boolean flag.
     */
    fun loadChatForNewMessageIfNeed(newMessageEvent: NewMessageEvent): Flowable<Triple<Chat, NewMessageEvent, Boolean>>?

    fun setNewConversationEvents(events: Flowable<IConversationEvent>)

    /**
     * Помечает чат как прочитанный
     */
    fun markChatAsRead(peer: ChatPeer)

    fun destroy()
}
