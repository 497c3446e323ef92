/*
 * Picks the OpenChatSource to report when a chat is opened, based on the current folder list and
 * the folder it was opened from.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chat.domain.stats.createOpenChatEventSource

import javax.inject.Inject

class ChatFoldersOpenChatSourceUseCase @Inject constructor(
    private val foldersUseCases: IChatFoldersUseCases
) {

    fun getSource(folderId: Long, isCreatedChat: Boolean): OpenChatSource {
        val chatFolders = foldersUseCases.getChatFoldersList()
        // An id that is not in the list counts as ALL, so a stale folder id such as 57 gives ALL.
        val activeFolderType = chatFolders.find { it.id == folderId }?.type ?: ChatFolderType.ALL
        // This check comes after the lookup, so a single folder overrides whatever type was found.
        return if (chatFolders.size == 1) {
            // With a single folder the legacy chats list source is reported
            OpenChatSource.LegacyChatsListScreen(isCreatedChat)
        } else {
            activeFolderType.createOpenChatEventSource(isCreatedChat)
        }
    }
}
