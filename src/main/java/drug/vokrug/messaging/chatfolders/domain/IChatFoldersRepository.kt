package drug.vokrug.messaging.chatfolders.domain

import yl.h
import yl.m_2

internal interface IChatFoldersRepository {

    fun getChatFoldersFlow(): h<List<ChatFolder>>

    fun getChatFoldersList(): List<ChatFolder>

    fun requestChatFolders(): m_2<ChatFoldersRequestResult>

    /**
     * Callers pass the list already sorted by index.
     */
    fun storeChatFolders(folders: List<ChatFolder>)

    fun sendNewChatFoldersOrder(folderIds: Array<Long>): m_2<ManageChatFoldersAnswer>
}
