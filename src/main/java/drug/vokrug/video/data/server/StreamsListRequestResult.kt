/*
 * Bundles a stream-list answer (status, streams, auth entries, users and optional distance info);
 * with no arguments it is a successful, empty result.
 */
package drug.vokrug.video.data.server

import drug.vokrug.CompletableList
import drug.vokrug.RequestResult
import drug.vokrug.server.data.toRequestResult
import drug.vokrug.user.ExtendedUser
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamInfo

data class StreamsListRequestResult constructor(
    val requestResult: RequestResult = RequestResult.SUCCESS,
    val streamsList: CompletableList<StreamInfo> = CompletableList(),
    val authList: List<StreamAuth> = emptyList(),
    val users: List<ExtendedUser> = emptyList(),
    val distanceInfo: StreamListDistanceInfo? = null

) {

    /**
     * Failure form: the status comes from the throwable, while the lists stay empty and the
     * distance info stays null.
     */
    constructor(throwable: Throwable) : this(
        requestResult = throwable.toRequestResult()
    )
}
