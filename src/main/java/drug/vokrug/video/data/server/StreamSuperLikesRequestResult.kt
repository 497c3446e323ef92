/*
 * Carries one page of super-like entries, each a user paired with a Long, plus paging flags and a
 * result that defaults to success.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.user.User

data class StreamSuperLikesRequestResult (
        val complete: Boolean,
        val hasMore: Boolean,
        val list: List<Pair<User, Long>>,
        val requestResult: RequestResult = RequestResult.SUCCESS
)
