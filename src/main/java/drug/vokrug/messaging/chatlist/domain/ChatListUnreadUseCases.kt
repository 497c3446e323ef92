package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import drug.vokrug.messaging.chatlist.data.IChatsListRepository
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Counts the unread chats of a chat folder: the chats of the folder whose unread counter is above
 * zero. The peers of those chats are handed to the chats list repository as the folder's unread
 * updates.
 */
class ChatListUnreadUseCases @Inject constructor(
    private val chatsListRepository: IChatsListRepository,
    private val chatsUseCases: IChatsUseCases,
    private val chatFoldersUseCases: IChatFoldersUseCases
) {

    fun getUnreadChatsCount(folderId: Long): Flowable<Int> =
        chatsListRepository.getChatsList(folderId)
            .switchMap { peers -> unreadPeers(peers) }
            .distinctUntilChanged()
            .doOnNext { chatsListRepository.setUnreadCountUpdates(folderId, it) }
            .map { it.size }

    private fun unreadPeers(peers: Set<ChatPeer>): Flowable<Set<ChatPeer>> {
        if (peers.isEmpty()) return Flowable.just(emptySet())
        val states = peers.map { peer ->
            chatsUseCases.getChat(peer).map { chat -> peer to (chat.unreadCount > 0) }
        }
        return Flowable.combineLatest(states) { values ->
            values
                .map { @Suppress("UNCHECKED_CAST") (it as Pair<ChatPeer, Boolean>) }
                .filter { it.second }
                .map { it.first }
                .toSet()
        }
    }

    /**
     * Holds no subscription of its own: each count stream ends with its subscriber.
     */
    fun destroy() {
    }
}
