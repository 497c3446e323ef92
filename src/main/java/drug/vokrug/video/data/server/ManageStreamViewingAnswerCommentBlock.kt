/*
 * Server answer about stream viewing carrying a stream's comment-blocked flag.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

open class ManageStreamViewingAnswerCommentBlock(
    val streamInfo: StreamInfo,
    val commentBlocked: Boolean
) : ManageStreamViewingAnswer()
