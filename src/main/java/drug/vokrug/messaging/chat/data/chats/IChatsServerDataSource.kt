package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.Participant
import yl.m_2

interface IChatsServerDataSource {
    /**
     * chatGetter turns a chat id into a Chat, so this source does not build chats itself.
     */
    fun requestChat(peer: ChatPeer, chatGetter: ((chatId: Long) -> Chat)): m_2

    fun complaintChat(peer: ChatPeer)

    /**
     * The users arrive through userGetter as an ICollection, not through the returned value.
     */
    fun requestParticipants(chatId: Long, userGetter: (users: ICollection) -> Unit): m_2

    fun addChatParticipants(chatId: Long, userIds: List<Long>): m_2

    fun removeChatParticipant(chatId: Long, userIds: List<Long>): m_2

    fun createGroupChat(userIds: List<Long>, participantCreator: (userId: Long) -> Participant): m_2

    fun setGhostMode(peer: ChatPeer, ttl: Long): m_2

    fun setChatTitle(chatId: Long, title: String): m_2

    /**
     * This takes a chat id, while IChatsRepository.closeChat takes a peer.
     */
    fun closeChat(chatId: Long)
}
