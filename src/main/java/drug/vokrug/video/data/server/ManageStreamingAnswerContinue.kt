package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamInfo

/**
 * Streaming answer variant bundling StreamInfo, balance and withdrawal figures, follower count and
 * VIP viewers, compared by value.
 */
data class ManageStreamingAnswerContinue(
    val streamInfo: StreamInfo,
    val balance: Long,
    val earnedWithdraw: Long,
    val withdrawalRate: Long,
    val followersCount: Long,
    val vipViewers: List<User>
) : ManageStreamingAnswer()
