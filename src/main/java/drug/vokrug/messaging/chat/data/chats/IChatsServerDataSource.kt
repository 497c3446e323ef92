/*
 * Contract for sending chat commands to the server; ChatsServerDataSourceImpl implements it. In
 * that implementation, every call returning a Maybe reports failure through the answer type in its
 * result, and complaintChat and closeChat ignore the server's answer.
 */
package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import drug.vokrug.messaging.chat.domain.Participant
import io.reactivex.Maybe

interface IChatsServerDataSource {
    /**
     * chatGetter is passed to parseChat along with the raw chat from the answer.
     */
    fun requestChat(peer: ChatPeer, chatGetter: ((chatId: Long) -> Chat?)): Maybe<RequestChatResult>

    fun complaintChat(peer: ChatPeer)

    /**
     * userGetter is called once for each user entry in the answer, before the participants list is
     * emitted.
     */
    fun requestParticipants(chatId: Long, userGetter: (users: ICollection) -> Unit): Maybe<Pair<AnswerTypes, List<Participant>>>

    fun addChatParticipants(chatId: Long, userIds: List<Long>): Maybe<AddChatParticipantsResult>

    fun removeChatParticipant(chatId: Long, userIds: List<Long>): Maybe<RemoveChatParticipantsResult>

    fun createGroupChat(userIds: List<Long>, participantCreator: (userId: Long) -> Participant): Maybe<Pair<AnswerTypes, Chat?>>

    fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<Pair<AnswerTypes, Long>>

    fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerTypes, Boolean>>

    fun closeChat(chatId: Long)
}
