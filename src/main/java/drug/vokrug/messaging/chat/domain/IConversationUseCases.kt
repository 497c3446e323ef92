/*
 * Contract for chat-list and chat operations, exposing streams as Flowable and one-shot results as
 * Maybe; it is also IDestroyable.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IConversationUseCases : IDestroyable {
    /**
     * With no argument, the list covers the ALL folder.
     */
    fun getChatsListWithChats(chatFolderId: Long = ChatFolderType.ALL.id): Flowable<List<Chat>>

    /**
     * Each emission pairs a chat with its set of ChatAction values.
     */
    fun getChatWithActions(peer: ChatPeer): Flowable<Pair<Chat, Set<ChatAction>>>

    fun getChatActions(chat: Chat, meta: ChatMeta): Set<ChatAction>

    fun getChatMeta(peer: ChatPeer): Flowable<ChatMeta>

    fun getMultiSelectActivatedFlow(): Flowable<Boolean>

    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, source: String): Maybe<SendingMessageState>

    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long): Maybe<SendingMessageState>

    /**
     * peer is nullable here, as in removeChatParticipants, deleteHistory, leaveChat and closeChat.
     */
    fun addChatParticipants(peer: ChatPeer?, usersIds: List<Long>): Maybe<Boolean>

    fun removeChatParticipants(peer: ChatPeer?, usersIds: List<Long>)

    fun connectPeerMaps(temporaryId: Long, chatId: Long)

    /**
     * The result carries folder ids and the peer, which may be null.
     */
    fun createChat(usersIds: List<Long>): Maybe<CreateChatResult>

    fun setChatTitle(peer: ChatPeer, title: String)

    fun markAudioMessageListened(peer: ChatPeer, message: AudioMessage)

    fun markVideoMessageWatched(peer: ChatPeer, message: VideoMessage)

    fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?)

    fun setupPinnedChats(peers: List<ChatPeer>): Unit

    fun deleteHistory(peer: ChatPeer?, closeChat: Boolean)

    fun addSystemUserMessage(texts: List<String>)

    fun leaveChat(peer: ChatPeer?)

    fun closeChat(peer: ChatPeer?, deleteHistory: Boolean)

    fun deleteSelectedChats()
}
