/*
 * Contract for chat-list state per chat folder, kept as sets of ChatPeer: the current list,
 * history, has-more flag and unread updates, plus pinned and selected chats, which take no folder
 * id. Some parts are offered both as a Flowable and as a direct value read.
 */
package drug.vokrug.messaging.chatlist.data

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import io.reactivex.Flowable

interface IChatsListRepository {
    fun getChatsList(chatFolderId: Long): Flowable<Set<ChatPeer>>

    /**
     * Nullable, unlike getChatsListHistoryFlow, so a caller can read history without subscribing.
     */
    fun getChatsListHistoryValue(chatFolderId: Long): Set<ChatPeer>?

    fun getChatsListHistoryFlow(chatFolderId: Long): Flowable<Set<ChatPeer>>

    fun getChatsListHasMoreFlow(chatFolderId: Long): Flowable<Boolean>

    fun getUnreadCountUpdatesFlow(folderId: Long): Flowable<Set<ChatPeer>>

    fun getChatElementUpdatesFlow(): Flowable<ChatPeer>

    val pinnedConversationsFlow: Flowable<Set<ChatPeer>>

    val chatsListAnswerFlow: Flowable<RequestChatsListAnswer>

    val selectedChatsFlow: Flowable<Set<ChatPeer>>

    fun getSelectedChatsList(): List<ChatPeer>

    fun isChatSelected(peer: ChatPeer): Boolean

    fun isPinnedChat(peer: ChatPeer): Boolean

    /**
     * Takes an array of folder ids, so one call can add the chat to several folders.
     */
    fun addChatToList(chatFolderIds: Array<Long>, peer: ChatPeer)

    fun addChatsToList(chatFolderIds: Array<Long>, list: List<ChatPeer>)

    fun pinChat(peer: ChatPeer): Boolean

    fun unpinChat(peer: ChatPeer): Boolean

    fun removeChatFromList(chatFolderId: Long, peer: ChatPeer)

    fun updateChatList(chatFolderId: Long, peers: Pair<ChatPeer?, ChatPeer?>)

    fun selectChat(peer: ChatPeer)

    fun deselectAllChats()

    fun setChatElementUpdate(peer: ChatPeer)

    fun triggerChatListUpdate()

    fun setHasMore(chatFolderId: Long, hasMore: Boolean)

    fun setUnreadCountUpdates(folderId: Long, peers: Set<ChatPeer>)

    fun setupPinnedChats(peers: Set<ChatPeer>)

    fun destroy()

    /**
     * lastChatId defaults to 0 and syncHistory to false; the parameters match
     * IChatListServerDataSource.requestChatList.
     */
    fun requestChatsList(offset: Long, lastChatId: Long = 0, chatFolderId: Long,
                         syncHistory: Boolean = false)
}
