/*
 * Places the chat folder operations behind one repository. Reads and stores go to the local
 * source, which keeps the list in memory and on disk. Requesting folders and sending a new folder
 * order go to the server source.
 */
package drug.vokrug.messaging.chatfolders.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersRequestResult
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersRepository
import drug.vokrug.messaging.chatfolders.domain.ManageChatFoldersAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

@UserScope
class ChatFoldersRepositoryImpl @Inject constructor(
    private val localDataSource: IChatFoldersLocalDataSource,
    private val serverDataSource: IChatFoldersServerDataSource
) : IChatFoldersRepository {

    override fun getChatFoldersFlow(): Flowable<List<ChatFolder>> {
        return localDataSource.getChatFoldersFlow()
    }

    override fun getChatFoldersList(): List<ChatFolder> {
        return localDataSource.getChatFoldersList()
    }

    override fun requestChatFolders(): Maybe<ChatFoldersRequestResult> {
        // Returns the server answer unchanged. Nothing here writes the result to local storage, so
        // the stored list changes only through storeChatFolders.
        return serverDataSource.requestChatFolders()
    }

    override fun sendNewChatFoldersOrder(folderIds: Array<Long>): Maybe<ManageChatFoldersAnswer> {
        // Only sends the order to the server. The folder indexes held locally are not changed by
        // this call.
        return serverDataSource.sendNewChatFoldersOrder(folderIds)
    }

    override fun storeChatFolders(folders: List<ChatFolder>) {
        localDataSource.storeChatFolders(folders)
    }
}
