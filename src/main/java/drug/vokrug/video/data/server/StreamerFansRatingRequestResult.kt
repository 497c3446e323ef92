/*
 * Holds a fans-rating response: its outcome, paging flags, a donation-scope flag, the rating
 * entries and their users, with every field but the outcome defaulting to false or empty.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.server.data.toRequestResult
import drug.vokrug.user.User
import drug.vokrug.videostreams.FansRating

data class StreamerFansRatingRequestResult(
        val requestResult: RequestResult,
        val complete: Boolean = false,
        val hasMore: Boolean = false,
        val forAllDonations: Boolean = false,
        val rating: List<FansRating.StreamerFansRating> = emptyList(),
        val users: List<User> = emptyList()
) {

    /**
     * Maps the throwable through toRequestResult and leaves every other field at its false or
     * empty default.
     */
    constructor(throwable: Throwable) : this(throwable.toRequestResult())
}
