package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.dagger.IDestroyable
import yl.h

interface IChatFoldersUseCases : IDestroyable {

    /**
     * Order of ids sets folder indexes; ids left out get index -1.
     */
    fun changeChatFoldersOrder(folderIds: List<Long>)

    fun getChatFolder(folderId: Long): ChatFolder?

    fun getChatFoldersFlow(): h<List<ChatFolder>>

    fun getChatFoldersIterable(): h<ChatFolder>

    fun getChatFoldersList(): List<ChatFolder>
}
