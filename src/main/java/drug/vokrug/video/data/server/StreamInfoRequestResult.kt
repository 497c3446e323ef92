/*
 * Pairs a request outcome with an optional streamer list and stream info, both null unless
 * supplied.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamInfo

data class StreamInfoRequestResult(
    val requestResult: RequestResult,
    val streamersList: List<User>? = null,
    val streamInfo: StreamInfo? = null,
)
