/*
 * Holds a stream's info, its moderator list and the moderator count limit; nothing here checks the
 * list against that limit.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamUserModer

data class ManageStreamingAnswerGetModerators(val streamInfo: StreamInfo,
                                              val moderators: List<StreamUserModer>,
                                              val moderatorsMaxCount: Long) : ManageStreamingAnswer()
