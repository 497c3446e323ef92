/*
 * Wraps only a stream's info as one ManageStreamingAnswer variant.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamingAnswerInfo(val streamInfo: StreamInfo) : ManageStreamingAnswer()
