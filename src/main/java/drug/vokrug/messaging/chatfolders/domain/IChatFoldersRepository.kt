/*
 * Abstracts chat folder storage and server calls: a cached list with its Flowable, a Maybe-based
 * fetch, and sending a new order.
 */
package drug.vokrug.messaging.chatfolders.domain

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChatFoldersRepository {

    fun getChatFoldersFlow(): Flowable<List<ChatFolder>>

    fun getChatFoldersList(): List<ChatFolder>

    fun requestChatFolders(): Maybe<ChatFoldersRequestResult>

    fun storeChatFolders(folders: List<ChatFolder>)

    fun sendNewChatFoldersOrder(folderIds: Array<Long>): Maybe<ManageChatFoldersAnswer>
}
