/*
 * Storage contract for the chats list: the set of chat peers, its history, paging by offset with a
 * has-more flag, and pinned chats. Lists are Flowable sets, so each peer appears at most once;
 * pinChat and unpinChat return a Boolean result.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.Flowable

interface IChatsListRepository {
    fun getChatsListHistoryValue(): Set<ChatPeer>
    fun getChatsListHistory(): Flowable<Set<ChatPeer>>
    fun destroy()
    fun setupPinnedChats(peers: Set<ChatPeer>)
    fun isPinnedChat(peer: ChatPeer): Boolean
    fun updateChatList(peers: Pair<ChatPeer, ChatPeer>)
    fun requestChatsList(offset: Long, syncHistory: Boolean = false)
    fun getChatsList(): Flowable<Set<ChatPeer>>
    fun getChatsListAnswer(): Flowable<RequestChatsListAnswer>
    fun addChatToList(peer: ChatPeer)
    fun addChatsToList(list: List<ChatPeer>)
    fun removeChatFromList(peer: ChatPeer)

    fun chatsListHasMore(): Flowable<Boolean>
    fun setHasMore(hasMore: Boolean)
    fun pinnedConversationsList(): Flowable<Set<ChatPeer>>
    fun pinChat(peer: ChatPeer): Boolean
    fun unpinChat(peer: ChatPeer): Boolean
}
