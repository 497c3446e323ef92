/*
 * Pairs an optional viewing answer with a RequestResult that defaults to SUCCESS.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult

data class ManageStreamViewingRequestResult(
    val manageStreamViewingAnswer: ManageStreamViewingAnswer?,
    val requestResult: RequestResult = RequestResult.SUCCESS
)
