package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.Participant
import io.reactivex.Maybe

interface IChatsServerDataSource {
    /**
     * chatGetter turns a chat id into a Chat, so this source does not build chats itself.
     */
    fun requestChat(peer: ChatPeer, chatGetter: ((chatId: Long) -> Chat)): Maybe<*>

    fun complaintChat(peer: ChatPeer)

    /**
     * The users arrive through userGetter as an ICollection, not through the returned value.
     */
    fun requestParticipants(chatId: Long, userGetter: (users: ICollection) -> Unit): Maybe<*>

    fun addChatParticipants(chatId: Long, userIds: List<Long>): Maybe<*>

    fun removeChatParticipant(chatId: Long, userIds: List<Long>): Maybe<*>

    fun createGroupChat(userIds: List<Long>, participantCreator: (userId: Long) -> Participant): Maybe<*>

    fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<*>

    fun setChatTitle(chatId: Long, title: String): Maybe<*>

    /**
     * This takes a chat id, while IChatsRepository.closeChat takes a peer.
     */
    fun closeChat(chatId: Long)
}
