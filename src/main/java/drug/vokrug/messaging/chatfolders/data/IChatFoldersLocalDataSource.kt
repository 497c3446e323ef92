package drug.vokrug.messaging.chatfolders.data

import drug.vokrug.messaging.chatfolders.domain.ChatFolder

import yl.h

interface IChatFoldersLocalDataSource {

    fun getChatFoldersFlow(): h<List<ChatFolder>>

    fun getChatFoldersList(): List<ChatFolder>

    /**
     * Replaces the stored list, which both getters then reflect.
     */
    fun storeChatFolders(chatFolders: List<ChatFolder>)
}
