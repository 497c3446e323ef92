/*
 * Exposes chat folder settings to the UI: the folder list and reorder requests pass straight
 * through to the injected use cases, while the screen texts are built here from localized keys.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import io.reactivex.Flowable

class ChatFoldersSettingsViewModelImpl(
    private val chatFoldersUseCases: IChatFoldersUseCases
) : ViewModel(), IChatFoldersSettingsViewModel {

    override fun getChatFoldersFlow(): Flowable<List<ChatFolder>> = chatFoldersUseCases.getChatFoldersFlow()

    override fun getChatFoldersSettingsViewStateFlow(): Flowable<ChatFoldersSettingsViewState> {
        val settingsViewState = ChatFoldersSettingsViewState(
            L10n.localize("chat_settings_title"),
            L10n.localize("chat_settings_description"),
            L10n.localize("chat_settings_folder_list_caption")
        )
        // Emits this one state and completes; the texts are localized anew on each call of this
        // method and are not updated afterwards.
        return Flowable.just(settingsViewState)
    }

    override fun updateChatFoldersOrder(folderIds: List<Long>) {
        folderIds.toString()
        chatFoldersUseCases.changeChatFoldersOrder(folderIds)
    }

}
