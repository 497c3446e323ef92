/*
 * Declares the chat list operations: per-folder peer lists and has-more flags as Flowables, chat
 * selection, server requests and sync, and adding or closing chats in folders. Conversation events
 * are supplied from outside through setNewConversationEvents.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import io.reactivex.Flowable

interface IChatsListUseCases {

    fun getSelectedChatsFlow(): Flowable<Set<ChatPeer>>

    fun getSelectedChatsList(): List<ChatPeer>

    fun getChatsList(chatFolderId: Long): Flowable<List<ChatPeer>>

    /**
     * Without an argument this reports the ALL folder, matching the default of requestChatsList.
     */
    fun getChatsListHasMore(chatFolderId: Long = ChatFolderType.ALL.id): Flowable<Boolean>

    fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>)

    fun getMappedChatPeerListToChatList(chatFolderId: Long): Flowable<List<Pair<ChatPeer, Chat>>>

    /**
     * Called without an argument, this requests the ALL folder.
     */
    fun requestChatsList(chatFolderId: Long = ChatFolderType.ALL.id)

    fun syncWithServer(chatFolderId: Long)

    fun forceChatListUpdate(peer: ChatPeer)

    fun selectChat(peer: ChatPeer)

    fun isChatSelected(peer: ChatPeer): Boolean

    fun deselectAllChats()

    /**
     * Takes an array of folder ids, so one peer can be added to several folders in a single call.
     */
    fun addChatToList(chatFolderIds: Array<Long>, peer: ChatPeer)

    fun closeChat(chatFolderId: Long, peer: ChatPeer)

    fun setHasMore(chatFolderId: Long, hasMore: Boolean)

    fun addChatsToList(chatFolderIds: Array<Long>, list: List<ChatPeer>)

    fun destroy()

    fun getChatElementUpdates(): Flowable<ChatPeer>

    fun getChatsListAnswer(): Flowable<RequestChatsListAnswer>
}
