/*
 * Contract for the folder settings screen: streams of folders and screen texts, plus submitting
 * folder ids in a new order.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import io.reactivex.Flowable

interface IChatFoldersSettingsViewModel {

    fun getChatFoldersFlow(): Flowable<List<ChatFolder>>

    fun getChatFoldersSettingsViewStateFlow(): Flowable<ChatFoldersSettingsViewState>

    fun updateChatFoldersOrder(folderIds: List<Long>)
}
