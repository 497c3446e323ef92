/*
 * Adds a withdrawal rate and VIP users to ManageStreamViewingAnswerComment, passing stream info
 * and flag up; no generated equals.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamInfo

class ManageStreamViewingAnswerWatching (
    streamInfo: StreamInfo,
    commentBlocked: Boolean,
    val withdrawalRate: Long,
    val vipViewers: List<User>
) : ManageStreamViewingAnswerComment (streamInfo, commentBlocked)
