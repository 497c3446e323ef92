/*
 * Answer variant holding only a StreamInfo; as a data class it compares by value.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerDropGiftsCounter(val streamInfo: StreamInfo) : ManageStreamViewingAnswer()
