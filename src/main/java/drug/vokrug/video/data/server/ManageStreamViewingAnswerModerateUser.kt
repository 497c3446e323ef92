/*
 * Another ManageStreamViewingAnswer variant carrying only a StreamInfo, with value equality.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerModerateUser(
    val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
