/*
 * Pairs a stream's info with its StreamAuth, as one ManageStreamingAnswer variant.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamInfo

data class ManageStreamingAnswerInit(val streamInfo: StreamInfo,
                                     val auth: StreamAuth) : ManageStreamingAnswer()
