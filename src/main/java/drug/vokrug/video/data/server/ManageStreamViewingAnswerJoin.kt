/*
 * Bundles stream info, comment and subscription flags, uuid and token strings, numeric rates and
 * counters, the streaming goal, and the gift and user lists into one immutable value.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamInfo

/**
 * All twelve fields are required; none is nullable and none has a default.
 */
data class ManageStreamViewingAnswerJoin(
    val streamInfo: StreamInfo,
    val commentBlocked: Boolean,
    val isSubscribed: Boolean,
    val followersCount: Long,
    val uuid: String,
    val token: String,
    val withdrawalRate: Long,
    val minTtsPrice: Long,
    val userGoal: UserStreamingGoal,
    val giftCounter: Long,
    val actionPanelCustomGifts: List<StreamAvailableGift>,
    val vipViewers: List<User>
) : ManageStreamViewingAnswer()
