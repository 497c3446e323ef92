/*
 * Pairs a request outcome with a reward status that stays null unless supplied.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.videostreams.RewardStatus

data class StreamRewardRequestResult(
    val requestResult: RequestResult,
    val status: RewardStatus? = null
)
