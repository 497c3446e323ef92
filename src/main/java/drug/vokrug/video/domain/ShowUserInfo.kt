/*
 * Ids of a user, a stream and its hoster, plus a statistics source string.
 */
package drug.vokrug.video.domain

import drug.vokrug.stats.UnifyStatistics

data class ShowUserInfo(
    val userId: Long,
    val streamHosterId: Long,
    val streamId: Long,
    @UnifyStatistics.ClientScreenStreamShortProfileSource val statSource: String
)
