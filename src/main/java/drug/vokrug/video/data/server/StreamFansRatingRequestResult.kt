/*
 * Holds one page of a stream's fans rating: the request status, paging flags, rating rows, an
 * optional best gift and the users those rows refer to.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.server.data.toRequestResult
import drug.vokrug.user.User
import drug.vokrug.videostreams.BestStreamGift
import drug.vokrug.videostreams.FansRating

data class StreamFansRatingRequestResult(
    val requestResult: RequestResult,
    val complete: Boolean = false,
    val hasMore: Boolean = false,
    val rating: List<FansRating.StreamFansRating> = emptyList(),
    val bestGift: BestStreamGift? = null,
    val users: List<User> = emptyList()
) {
    /**
     * Failure form: the status comes from the throwable and every other field keeps its empty
     * default.
     */
    constructor(throwable: Throwable) : this(throwable.toRequestResult())
}
