/*
 * Holds the result of a chat folders request: a status that starts as in progress, and the
 * returned folders, which start empty.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.RequestResult

data class ChatFoldersRequestResult(
    val requestResult: RequestResult = RequestResult.IN_PROGRESS,
    val folders: List<ChatFolder> = listOf()
) {
    companion object {
        fun createSuccess(folders: List<ChatFolder>): ChatFoldersRequestResult {
            return ChatFoldersRequestResult(RequestResult.SUCCESS, folders)
        }
    }
}
