/*
 * Local chat folder store contract: a Flowable of folder lists, a synchronous snapshot, and a
 * method to store folders.
 */
package drug.vokrug.messaging.chatfolders.data

import drug.vokrug.messaging.chatfolders.domain.ChatFolder

import io.reactivex.Flowable

interface IChatFoldersLocalDataSource {

    fun getChatFoldersFlow(): Flowable<List<ChatFolder>>

    fun getChatFoldersList(): List<ChatFolder>

    fun storeChatFolders(chatFolders: List<ChatFolder>)
}
