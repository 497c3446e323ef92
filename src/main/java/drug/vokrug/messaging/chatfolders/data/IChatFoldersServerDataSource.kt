package drug.vokrug.messaging.chatfolders.data

import drug.vokrug.messaging.chatfolders.domain.ChatFoldersRequestResult
import drug.vokrug.messaging.chatfolders.domain.ManageChatFoldersAnswer

import yl.m_2

interface IChatFoldersServerDataSource {

    fun requestChatFolders(): m_2<ChatFoldersRequestResult>

    /**
     * The order of folderIds is the new folder order.
     */
    fun sendNewChatFoldersOrder(folderIds: Array<Long>): m_2<ManageChatFoldersAnswer>
}
