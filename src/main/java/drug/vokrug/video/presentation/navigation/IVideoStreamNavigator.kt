/*
 * Declares the screens and sheets reachable from a stream: starting a stream, user info and user
 * lists, super likes, viewers, finish info, sharing, subscribing, complaints, moderation info,
 * rules, block info and top streamers. Most entries take the hosting FragmentActivity. Share,
 * moderation info and blocked info take only a FragmentManager. showSubscribeOnUser takes neither,
 * so callers pass no UI reference for it. Both start-streaming entries restrict their source to
 * the UnifyStatistics streaming-source annotation.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.videostreams.StreamBlockedEventData
import drug.vokrug.videostreams.VideoStreamPaid

interface IVideoStreamNavigator {

    fun showStartStreaming(
        activity: FragmentActivity,
        @UnifyStatistics.ClientScreenStreamingSource statSource: String
    )

    fun tryShowStartStreaming(
        activity: FragmentActivity,
        @UnifyStatistics.ClientScreenStreamingSource statSource: String
    )

    /**
     * forceSubscribeButton defaults to false, so callers may omit it; as a default on an interface
     * method, overriding implementations inherit it and cannot declare their own.
     */
    fun showUserInfo(
        activity: FragmentActivity,
        userId: Long,
        streamId: Long,
        statSource: String,
        forceSubscribeButton: Boolean = false
    )

    fun showUsers(
        activity: FragmentActivity,
        users: List<Long>,
        titleL10n: String,
        streamHosterId: Long,
        streamId: Long
    )

    fun sendSuperLike(
        activity: FragmentActivity,
        streamId: Long,
        userId: Long,
        superLikeCurrency: VideoStreamPaid.Currency,
        source: String,
        actionAfterSuccess: () -> Unit
    )

    fun showViewers(
        activity: FragmentActivity,
        streamId: Long,
        streamerId: Long,
        lastGiftUserId: Long?,
        lastSuperLikeUserId: Long?
    )

    fun showStreamingFinishedInfo(activity: FragmentActivity, streamId: Long)

    fun share(
        fragmentManager: FragmentManager,
        streamId: Long,
        source: String
    )

    fun showSubscribeOnUser(
        streamId: Long,
        userId: Long,
        state: Boolean,
        statSource: String
    )

    fun showComplaintOnStreamUserBottomSheet(
        activity: FragmentActivity,
        userId: Long,
        streamId: Long,
        source: String
    )

    fun showModerationInfoBottomSheet(
        fragmentManager: FragmentManager,
        streamId: Long
    )

    fun showStreamRules(
        activity: FragmentActivity
    )

    fun showStreamBlockedInfoBottomSheet(
        fragmentManager: FragmentManager,
        data: StreamBlockedEventData
    )

    fun showTopStreamersBottomSheet(
        activity: FragmentActivity,
        streamerId: Long,
        streamId: Long,
        statSource: String
    )
}
