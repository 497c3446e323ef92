/*
 * Declares the chat repository contract: chat lookup and server requests keyed by ChatPeer, with
 * chats, metadata and repository state exposed as BehaviorProcessor and Flowable streams. The
 * title, participant and ghost mode calls return the same Maybe result types as
 * IChatsServerDataSource. createGroupChat returns a CreateChatResult instead of a pair.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.chat.domain.CreateChatResult
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.Participant
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Maybe

interface IChatsRepository {
    /**
     * Returns the chat processor for the peer paired with a nullable chat, so a lookup can yield a
     * processor without a known chat.
     */
    fun findChat(peer: ChatPeer): Pair<BehaviorProcessor<Chat>, Chat?>

    /**
     * The caller supplies the processor that the requested chat is meant for.
     */
    fun requestChat(peer: ChatPeer, processor: BehaviorProcessor<Chat> )

    fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerTypes, Boolean>>

    fun getRepositoryChatStates(): Flowable<RepositoryChatState>

    fun complaintChat(peer: ChatPeer)

    fun requestParticipants(chatId: Long)

    fun addChatParticipants(chatId: Long, userIds: List<Long>): Maybe<AddChatParticipantsResult>

    fun removeChatParticipant(chatId: Long, userIds: List<Long>): Maybe<RemoveChatParticipantsResult>

    fun createGroupChat(userIds: List<Long>, participantCreator: (userId: Long) -> Participant): Maybe<CreateChatResult>

    fun chatIsShown(peer: ChatPeer)

    fun chatIsHide(peer: ChatPeer)

    fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<Pair<AnswerTypes, Long>>

    fun getShownChatsList(): Flowable<List<ChatPeer>>

    /**
     * Has the same signature as IMessagesRepository.connectPeerMaps, which joins state kept under
     * a temporary id with that of the real chat id.
     */
    fun connectPeerMaps(temporaryId: Long, chatId: Long)

    /**
     * defaultGetter supplies the meta processor used when none is held for the peer.
     */
    fun getMeta(peer: ChatPeer, defaultGetter: () -> BehaviorProcessor<ChatMeta>): Flowable<ChatMeta>

    fun hasChat(peer: ChatPeer): Boolean

    fun updateChat(updates: List<InternalChatChangeEvent>)

    fun setChat(chat: Chat)

    fun setChatIfNotTheSame(chat: Chat)

    fun chat(peer: ChatPeer, onNoChat: (chatMeta: BehaviorProcessor<Chat>) -> Unit): Flowable<Chat>

    fun optionalChat(peer: ChatPeer): Chat?

    fun destroy()

    fun closeChat(peer: ChatPeer)
}
