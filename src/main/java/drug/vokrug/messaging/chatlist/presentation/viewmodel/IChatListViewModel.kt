/*
 * Declares what a chat list view model offers: an RxJava Flowable of list items and another of
 * page state, plus calls for item clicks, long clicks, requesting chats, stopping avatar preload
 * and creating a chat from user ids.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chatlist.domain.ChatsListPageState
import io.reactivex.Flowable

interface IChatListViewModel {
    fun getChatListFlow(): Flowable<List<ChatListItemBase>>
    fun getChatListStateFlow(): Flowable<ChatsListPageState>
    fun onItemClicked(peer: ChatPeer, onAvaClick: Boolean, type: ChatListItemBase.Type)
    fun requestChats()
    fun onLongClick(peer: ChatPeer, type: ChatListItemBase.Type)
    fun stopAvaPreload()
    fun createChat(usersIds: LongArray)
}
