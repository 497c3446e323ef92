package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import yl.h

interface IChatFoldersSettingsViewModel {

    fun getChatFoldersFlow(): h<List<IChatFolder>>

    fun getChatFoldersSettingsViewStateFlow(): h<ChatFoldersSettingsViewState>

    /**
     * The shown implementation forwards the list to the use cases in the order given.
     */
    fun updateChatFoldersOrder(folderIds: List<Long>)
}
