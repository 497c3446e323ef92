/*
 * Answer variant holding only the StreamInfo; as a data class it compares by value.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerBanViewer(
    val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
