/*
 * Chats list operations for callers: paged requests, pinning, adding and closing chats, the total
 * unread count, and each listed peer paired with its Chat. Unlike the repository, lists come as
 * ordered Lists and pinChat returns a Single. Incoming conversation events arrive through
 * setNewConversationEvents, while syncWithServer and forceChatListUpdate trigger refreshes.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.Flowable
import io.reactivex.Single

interface IChatsListUseCases {
    fun destroy()
    fun setupPinnedChats(peers: List<ChatPeer>)
    fun isChatPinned(peer: ChatPeer): Boolean
    fun pinChat(peer: ChatPeer): Single<Boolean>
    fun unpinChat(peer: ChatPeer)

    fun getChatsListAnswer(): Flowable<RequestChatsListAnswer>
    fun requestChatsList()
    fun forceChatListUpdate(peer: ChatPeer)
    fun getChatsList(): Flowable<List<ChatPeer>>
    fun getChatsListHasMore(): Flowable<Boolean>
    fun setHasMore(hasMore: Boolean)

    fun addChatToList(peer: ChatPeer)
    fun addChatsToList(list: List<ChatPeer>)

    fun closeChat(peer: ChatPeer)

    fun getMappedChatPeerListToChatList(): Flowable<List<Pair<ChatPeer, Chat>>>

    fun getChatElementUpdates(): Flowable<ChatPeer>

    fun getChatsListUnreadCount(): Flowable<Long>
    fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>)
    fun syncWithServer()
}
