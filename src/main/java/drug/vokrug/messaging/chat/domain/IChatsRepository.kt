/*
 * Storage contract for chats keyed by ChatPeer, where each chat lives in a BehaviorProcessor so
 * subscribers get the latest Chat and every later change. Changes arrive as whole chats or as
 * lists of InternalChatChangeEvent through updateChat. Server actions return a Maybe carrying an
 * AnswerTypes result or a success flag. connectPeerMaps links a temporary id to a chat id.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

interface IChatsRepository {

    fun getRepositoryChatStates(): Flowable<RepositoryChatState>
    fun destroy()
    fun optionalChat(peer: ChatPeer): Chat?
    fun hasChat(peer: ChatPeer): Boolean
    fun getShownChatsList(): Flowable<List<ChatPeer>>
    fun chatIsShown(peer: ChatPeer)
    fun chatIsHide(peer: ChatPeer)
    fun connectPeerMaps(temporaryId: Long, chatId: Long)
    fun updateChat(updates: List<InternalChatChangeEvent>)
    fun setChat(chat: Chat)
    fun requestParticipants(chatId: Long)
    fun setChatIfNotTheSame(chat: Chat)
    fun addChatParticipants(chatId: Long, userIds: List<Long>): Maybe<Pair<AnswerTypes, Map<Long, Long>>>
    fun removeChatParticipant(chatId: Long, userIds: List<Long>): Maybe<Pair<AnswerTypes, List<Long>>>
    fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerTypes, Boolean>>
    fun complaintChat(peer: ChatPeer)
    fun createGroupChat(userIds: List<Long>, participantCreator: (Long) -> Participant): Maybe<Pair<Boolean, ChatPeer>>
    fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<Pair<AnswerTypes, Long>>
    fun closeChat(peer: ChatPeer)

    /**
     * onNoChat receives the peer's processor; ChatsUseCasesImpl.getChat uses it to request
     * positive ids from the server.
     */
    fun chat(
        peer: ChatPeer,
        onNoChat: (BehaviorProcessor<Chat>) -> Unit
    ): Flowable<Chat>

    fun getMeta(peer: ChatPeer, defaultGetter: () -> BehaviorProcessor<ChatMeta>): Flowable<ChatMeta>
    fun requestChat(peer: ChatPeer, processor: BehaviorProcessor<Chat>)
    /**
     * Returns the peer's processor and its last chat; either may be null.
     */
    fun findChat(peer: ChatPeer): Pair<BehaviorProcessor<Chat>?, Chat?>

}
