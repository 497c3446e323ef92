/*
 * Holds one page of stream gift results, with requestResult defaulting to SUCCESS when not given.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.user.User

data class StreamGiftsRequestResult(
    val complete: Boolean,
    val hasMore: Boolean,
    val list: List<Triple<User, Long, Long>>,
    val requestResult: RequestResult = RequestResult.SUCCESS,
)
