/*
 * Declares the chat server calls. Each returns a Maybe whose first element is an AnswerTypes,
 * except closeChat and complaintChat, which return nothing. requestChat takes a callback that maps
 * a chat id to a Chat. requestParticipants takes a callback that is applied to raw ICollection
 * user data.
 */
package drug.vokrug.messaging.chat.data

import com.ralvilin.util.ICollection
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.Participant
import io.reactivex.Maybe

interface IChatsServerDataSource {

    fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<Pair<AnswerTypes, Long>>
    fun requestChat(peer: ChatPeer, chatGetter: (Long) -> Chat): Maybe<Triple<AnswerTypes, Chat, ChatMeta>>
    fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerTypes, Boolean>>
    fun createGroupChat(userIds: List<Long>, participantCreator: (Long) -> Participant): Maybe<Pair<AnswerTypes, Chat>>
    fun requestParticipants(chatId: Long, userGetter: (ICollection) -> Unit): Maybe<Pair<AnswerTypes, List<Participant>>>
    fun removeChatParticipant(chatId: Long, userIds: List<Long>): Maybe<Pair<AnswerTypes, List<Long>>>
    fun addChatParticipants(chatId: Long, userIds: List<Long>): Maybe<Pair<AnswerTypes, Map<Long, Long>>>
    fun closeChat(chatId: Long)
    fun complaintChat(peer: ChatPeer)
}
