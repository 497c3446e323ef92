/*
 * Carries a stream info request's status. The user list and stream info stay null when absent or
 * on error.
 */
package drug.vokrug.video.data

import drug.vokrug.RequestResult
import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamInfo

data class StreamInfoRequestResult(
    val requestResult:RequestResult,
    val streamersList: List<User>? = null,
    val streamInfo: StreamInfo? = null
)
