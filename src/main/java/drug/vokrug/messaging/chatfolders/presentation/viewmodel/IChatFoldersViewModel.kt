/*
 * Contract for the chat folders screen, covering folder streams, multi-select actions on chats,
 * folder opening and statistics, chat creation and per-folder view states.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChatFoldersViewModel {

    fun getChatFoldersFlow(): Flowable<List<ChatFolder>>

    fun getFoldersSortingEnabled(): Boolean

    fun getSelectedChatsCountFlow(): Flowable<Int>


    fun pinMenuClicked()

    fun complaintMenuClicked()

    fun deleteMenuClicked(count: Int)

    fun multiSelectFinish()

    fun deleteSelectedChats()


    fun goToChatFoldersSettings()


    fun setOpenedFolder(folderIndex: Int)

    fun folderOpen(folderIndex: Int)

    fun folderClose(folderIndex: Int)

    fun logOpenFolderStat(action: ChatFoldersViewModelImpl.SelectFolderPageActions, position: Int)


    fun createChat(usersIds: LongArray)

    fun createGroupChat()


    /**
     * Returns a Maybe, so an index can resolve to no id.
     */
    fun getFolderId(folderIndex: Int): Maybe<Long>


    fun getMultiSelectViewStateFlow(): Flowable<MultiSelectViewState>

    /**
     * Keyed by folder id, whereas the open and close calls above take a folder index.
     */
    fun getChatsFoldersViewStateFlow(folderId: Long): Flowable<ChatFoldersViewState>
}
