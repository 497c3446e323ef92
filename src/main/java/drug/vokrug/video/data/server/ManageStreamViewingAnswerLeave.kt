/*
 * Holds one StreamInfo as a value-compared ManageStreamViewingAnswer variant.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerLeave(
    val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
