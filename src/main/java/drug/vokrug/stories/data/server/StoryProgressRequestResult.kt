/*
 * Pairs a request outcome, which defaults to success, with a numeric result code.
 */
package drug.vokrug.stories.data.server

import drug.vokrug.RequestResult

data class StoryProgressRequestResult(
    val requestResult: RequestResult = RequestResult.SUCCESS,
    val resultCode: Long
)
