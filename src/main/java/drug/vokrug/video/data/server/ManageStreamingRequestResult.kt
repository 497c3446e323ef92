/*
 * Pairs a possibly null answer with a result that defaults to SUCCESS.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult

data class ManageStreamingRequestResult(val manageStreamingAnswer: ManageStreamingAnswer?, val requestResult: RequestResult = RequestResult.SUCCESS)
