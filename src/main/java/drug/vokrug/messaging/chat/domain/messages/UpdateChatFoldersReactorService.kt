/*
 * Watches the message repository's event stream on the IO scheduler for folder-update events and
 * copies each event's folder list onto the matching group chat in the chats repository. Each event
 * is reduced to a chat id and folder array, and events with no folder ids are dropped before any
 * lookup. A change is written only when the chat is known locally and its stored folders differ.
 * The subscription's disposable is handed to ReactorService.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.IOScheduler
import drug.vokrug.ReactorService
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.FoldersUpdateChatEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.Disposable
import java.util.Arrays
import kotlin.Pair

@UserScope
class UpdateChatFoldersReactorService(
    private val repository: IMessagesRepository,
    private val chatsRepository: IChatsRepository
) : ReactorService() {

    override fun getServiceLoopDisposable(): Disposable {
        return IOScheduler.subscribeOnIO(
            repository.allEvents()
                .ofType(FoldersUpdateChatEvent::class.java)
                .map { it.toFolderIdsPair() }
                .filter { it.hasFolderIds() }
        )
            .subscribeWithLogError(::applyChatFolderUpdate)
    }

    private fun applyChatFolderUpdate(chatIdFolders: Pair<Long, Array<Long>>) {
        val chatId = chatIdFolders.first
        val folderIds = chatIdFolders.second

        // Folder events are always resolved as group CHAT peers, never USER peers.
        val chatPeer = ChatPeer(ChatPeer.Type.CHAT, chatId)
        val currentChat = chatsRepository.optionalChat(chatPeer)
        // Arrays.equals compares element by element, so stored [1,2] against event [1,2] writes
        // nothing, [2,1] counts as a change, and a chat missing locally is skipped.
        if (currentChat != null && !Arrays.equals(currentChat.folderIds, folderIds)) {
            listOf(
                InternalChatChangeEvent.ChatFolderChangeEvent(
                    chatPeer,
                    folderIds.asList()
                )
            )
                .let(chatsRepository::updateChat)
        }
    }

    private fun FoldersUpdateChatEvent.toFolderIdsPair() =
        Pair(chatId, folderIds)

    /**
     * An empty folder array is filtered out, so an event that clears every folder never reaches
     * applyChatFolderUpdate.
     */
    private fun Pair<Long, Array<Long>>.hasFolderIds() =
        second.isNotEmpty()
}
