/*
 * Pairs a StreamInfo with StreamUserModer entries as a ManageStreamViewingAnswer; equality
 * compares both.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamUserModer

data class ManageStreamViewingAnswerModeratorsList(
    val moderators: List<StreamUserModer>,
    val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
