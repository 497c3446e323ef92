/*
 * StreamInfo-only ManageStreamViewingAnswer variant; data class gives equals, hashCode and copy.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerSubscribe(
    val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
