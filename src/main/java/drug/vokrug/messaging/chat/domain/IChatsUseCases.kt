/*
 * Use cases callers need for a single chat: loading and refreshing it, read and unread state,
 * titles, ghost mode TTL, and which features are available, such as stickers, compliments, photo,
 * audio and votes. Reads return Flowable or Maybe streams, while state changes return nothing.
 * destroy ends the subscriptions the implementation started itself and the repository behind it.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.user.FriendListUpdate

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChatsUseCases {

    fun setChats(chats: List<Chat>)
    fun getPeersForShownChats(): Flowable<List<ChatPeer>>
    fun getPeersForShownChatsAndDialogs(): Flowable<List<ChatPeer>>

    fun getGhostMessageTTL(): Long
    fun getChatTtl(peer: ChatPeer): Long
    fun updateChatTimestamp(peer: ChatPeer, time: Long)
    fun updateChatOnNewMessage(peer: ChatPeer, time: Long, increaseCounter: Boolean)
    fun isSupportChat(chat: Chat): Boolean
    fun getMeta(peer: ChatPeer): Flowable<ChatMeta>
    fun getChat(peer: ChatPeer): Flowable<Chat>
    fun chatIsShown(peer: ChatPeer)
    fun chatIsHide(peer: ChatPeer)
    fun getDialogOpponentId(chat: Chat): Long?
    fun getChatTitle(chat: Chat): String
    fun notSystemUserDialog(chat: Chat): Boolean
    fun systemUserChat(chat: Chat): Boolean
    fun markChatAsRead(peer: ChatPeer)
    fun getRepositoryChatStates(): Flowable<RepositoryChatState>
    fun destroy()
    fun complaintChat(peer: ChatPeer)
    fun stickersHintEnabled(): Boolean
    fun messagePanelEnabled(chat: Chat): Boolean

    /**
     * ChatsUseCasesImpl.snackBarState picks SUPPORT for system-user dialogs, ACTION for real group
     * chats the user is not in, TEXT for groups without a real id, and HIDDEN otherwise.
     */
    enum class SnackBarState {
        TEXT,
        ACTION,
        HIDDEN,
        SUPPORT
    }

    fun snackBarState(chat: Chat): SnackBarState

    fun chatComplimentEnabled(chat: Chat): Boolean
    fun chatStickersEnabled(chat: Chat): Boolean
    fun chatAudioState(chat: Chat, meta: ChatMeta): Privacy.State
    fun chatPhotoState(chat: Chat, meta: ChatMeta): Privacy.State
    fun chatVotePresentEnabled(chat: Chat): Boolean
    fun chatGhostEnabled(chat: Chat): Boolean
    fun createChat(usersIds: List<Long>): Maybe<Pair<Boolean, ChatPeer>>
    fun friendStateChanges(peer: ChatPeer): Flowable<FriendListUpdate>

    fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerTypes, Boolean>>

    /**
     * Emits the chat together with the event and whether the chat was absent before loading.
     */
    fun loadChatForNewMessageIfNeed(newMessageEvent: NewMessageEvent): Flowable<Triple<Chat, NewMessageEvent, Boolean>>

    fun setChat(chat: Chat)

    fun systemMessageAdded(peer: ChatPeer, time: Long)

    fun requestChatOrParticipants(peer: ChatPeer)

    fun connectPeerMaps(temporaryId: Long, chatId: Long)
    fun setGhostEnabled(peer: ChatPeer, enable: Boolean)
    fun closeChat(peer: ChatPeer)

    fun takeOneChat(peer: ChatPeer): Flowable<Chat>
    fun updateChatFromServer(peer: ChatPeer)
    fun setNewConversationEvents(events: Flowable<IConversationEvent>)
}
