/*
 * Reports a client open-chat statistics event for a chat peer. sendOpenChatEvent takes the chat's
 * first emission on the IO scheduler and classifies it with getChatType. It then sends
 * UnifyStatistics the source's state, method and source, the opponent id, the pinned flag and the
 * chat type. The pinned flag is true only when the chat is pinned and pinning is available in the
 * folder that getChatFolderType finds for the source. All subscriptions go into one composite, and
 * destroy disposes it, which cancels lookups still in progress.
 */
package drug.vokrug.messaging.chat.domain.stats

import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.filterIsTrue
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.ClientOpenChatEventUserTypes
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

@UserScope
class ClientOpenChatStatsUseCase(
    private val chatUseCases: IChatsUseCases,
    private val chatPinningUseCases: IChatPinningUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val friendsUseCases: IFriendsUseCases
) : IDestroyable {

    /**
     * Holds every subscription made by sendOpenChatEvent, so that destroy can cancel them
     * together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Nothing is reported if the chat stream completes without emitting or if the type lookup ends
     * empty.
     */
    fun sendOpenChatEvent(source: OpenChatSource, chatPeer: ChatPeer) {
        IOScheduler.subscribeOnIO(
            chatUseCases.getChat(chatPeer)
                .firstElement()
                .flatMap { chat ->
                    getChatType(chat)
                        .map { chatType -> chat to chatType.value }
                }
        )
            .subscribeWithLogError { (chat, type) ->
                val openChatMethod = source.method.value
                val openChatSource = source.source
                val folderType = getChatFolderType(source)
                // A pinned chat opened from a folder that does not allow pinning is reported as
                // not pinned.
                val isPinned = chatPinningUseCases.isChatPinned(chat.peer()) &&
                    chatPinningUseCases.pinningAvailable(folderType)
                // If no dialog opponent id is found, the user is reported as "0".
                val user = chatParticipantsUseCases.getDialogOpponentId(chat) ?: 0L
                UnifyStatistics.clientOpenChat(
                    source.state.value,
                    user.toString(),
                    openChatMethod,
                    isPinned,
                    openChatSource,
                    type
                )
            }
            .storeToComposite(disposable)
    }

    /**
     * A friend check completes only after completeFriendsList emits true. If that stream completes
     * without ever emitting true, the Maybe is empty and no event is sent.
     */
    private fun getChatType(chat: Chat): Maybe<ClientOpenChatEventUserTypes> {
        return when {
            // Order matters: any non-dialog chat counts as Group before the system and support
            // checks run.
            !chat.dialog -> Maybe.just(ClientOpenChatEventUserTypes.Group)
            // System and support chats are reported as System, whatever friendship the chat has.
            chatUseCases.systemUserChat(chat) || chatUseCases.isSupportChat(chat) ->
                Maybe.just(ClientOpenChatEventUserTypes.System)
            else -> chatParticipantsUseCases.opponent(chat)
                ?.let { opponent -> opponent.userId }
                ?.let { userId ->
                    // wait until the friends list is fully loaded before checking
                    friendsUseCases.completeFriendsList()
                        .filterIsTrue()
                        .firstElement()
                        .map { friendsUseCases.isFriend(userId) }
                        .map { isFriend ->
                            if (isFriend) ClientOpenChatEventUserTypes.Friend else ClientOpenChatEventUserTypes.Stranger
                        }
                }
                ?: Maybe.just(ClientOpenChatEventUserTypes.Undefined)
        }
    }

    /**
     * Sources that are not folder sources, and folder names that match no type, fall back to ALL.
     */
    private fun getChatFolderType(source: OpenChatSource): ChatFolderType {
        return (source as? OpenChatSource.ChatFolder)
            ?.folderName
            ?.let { folderName ->
                ChatFolderType.values().find { folderType ->
                    val folderSource = folderType.createOpenChatEventSource(newChat = false).source
                    val sourceName = OpenChatSource.ChatFolder(folderName, newChat = false).source
                    folderSource == sourceName
                }
            }
            ?: ChatFolderType.ALL
    }

    /**
     * Disposes the composite, which also stops any later stats subscription added to it from
     * running.
     */
    override fun destroy() {
        disposable.dispose()
    }

}
