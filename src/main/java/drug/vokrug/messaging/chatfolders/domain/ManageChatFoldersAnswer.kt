/*
 * Reply to a folder management request: a request status plus an outcome, both unset by default.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.RequestResult

data class ManageChatFoldersAnswer(
    val requestResult: RequestResult = RequestResult.IN_PROGRESS,
    val result: ManageChatFolderResult = ManageChatFolderResult.UNDEFINED
)
