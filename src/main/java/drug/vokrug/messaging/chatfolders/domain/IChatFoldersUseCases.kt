/*
 * Exposes chat folders as a snapshot, by id, as a list flow or one folder per emission, and lets
 * callers reorder them.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable

interface IChatFoldersUseCases : IDestroyable {

    fun changeChatFoldersOrder(folderIds: List<Long>)

    fun getChatFolder(folderId: Long): ChatFolder?

    fun getChatFoldersFlow(): Flowable<List<ChatFolder>>

    fun getChatFoldersIterable(): Flowable<ChatFolder>

    fun getChatFoldersList(): List<ChatFolder>
}
