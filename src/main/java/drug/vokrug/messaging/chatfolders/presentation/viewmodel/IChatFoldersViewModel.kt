package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import yl.h
import yl.m_2

interface IChatFoldersViewModel {

    fun getChatFoldersFlow(): h<List<IChatFolder>>

    fun getFoldersSortingEnabled(): Boolean

    fun getSelectedChatsCountFlow(): h<Int>


    fun pinMenuClicked()

    fun complaintMenuClicked()

    fun deleteMenuClicked(count: Int)

    fun multiSelectFinish()

    fun deleteSelectedChats()


    fun goToChatFoldersSettings()


    fun setOpenedFolder(folderIndex: Int)

    fun folderOpen(folderIndex: Int)

    fun folderClose(folderIndex: Int)

    /**
     * SelectFolderPageActions is nested in ChatFoldersViewModelImpl, so this interface depends on
     * that class.
     */
    fun logOpenFolderStat(action: ChatFoldersViewModelImpl.SelectFolderPageActions, position: Int)


    fun createChat(usersIds: LongArray)

    fun createGroupChat()


    /**
     * Takes a tab index, not a folder id; getChatsFoldersViewStateFlow takes the id.
     */
    fun getFolderId(folderIndex: Int): m_2


    fun getMultiSelectViewStateFlow(): h<MultiSelectViewState>

    fun getChatsFoldersViewStateFlow(folderId: Long): h<List<ChatFoldersViewState>>
}
