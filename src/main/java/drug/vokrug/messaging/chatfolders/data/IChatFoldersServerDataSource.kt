/*
 * Server contract for chat folders: fetching the folder list and sending a new order, each
 * answered as a Maybe.
 */
package drug.vokrug.messaging.chatfolders.data

import drug.vokrug.messaging.chatfolders.domain.ChatFoldersRequestResult
import drug.vokrug.messaging.chatfolders.domain.ManageChatFoldersAnswer

import io.reactivex.Maybe

interface IChatFoldersServerDataSource {

    fun requestChatFolders(): Maybe<ChatFoldersRequestResult>

    /**
     * The ids are sent in the order the folders should take.
     */
    fun sendNewChatFoldersOrder(folderIds: Array<Long>): Maybe<ManageChatFoldersAnswer>
}
