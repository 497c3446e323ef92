/*
 * Declares the navigation calls for video-stream screens, sheets and actions. Most methods take
 * the Android host they act on (a FragmentActivity, FragmentManager or Context) plus stream and
 * user ids; showSubscribeOnUser takes none. The interface holds no state and sets no call order,
 * so each call stands alone.
 */
package drug.vokrug.videostreams

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import io.reactivex.Maybe

interface IVideoStreamNavigator {

    fun openVideoStream(activity: FragmentActivity, streamId: Long, previewUrl: String, statSource: String)

    fun openVideoStreamWithUser(activity: FragmentActivity, streamId: Long, userId: Long, statSource: String)

    /**
     * Both last-user ids are nullable, while the stream and streamer ids must always be given.
     */
    fun showViewers(activity: FragmentActivity, streamId: Long, streamerId: Long, lastGiftUserId: Long?, lastSuperLikeUserId: Long?)

    fun sendSuperLike(activity: FragmentActivity, streamId: Long, userId: Long, source: String)

    fun sendGift(activity: FragmentActivity, streamId: Long, userId: Long, source: String)

    fun share(fragmentManager: FragmentManager, streamId: Long)

    fun showBlockCommentatorByStreamerBottomSheet(context: Context, userId: Long)

    fun showModerBlockCommentatorBottomSheet(context: Context, userId: Long)

    /**
     * Takes both a Context and a separate owner Activity, and unlike the other stream calls its
     * hoster and stream ids are nullable.
     */
    fun showModerBlockStreamerBottomSheet(context: Context, ownerActivity: Activity, hosterId: Long?, streamId: Long?)

    fun showComplaintOnStreamerBottomSheet(context: Context, userId: Long, streamId: Long)

    fun showStreaming(activity: FragmentActivity, statSource: String)

    fun showUsers(activity: FragmentActivity, users: List<Long>, titleL10n: String, streamHosterId: Long, streamId: Long)

    fun showUserInfo(activity: FragmentActivity, userId: Long, streamHosterId: Long, streamId: Long)

    fun showStreamerInfo(activity: FragmentActivity, streamHosterId: Long, streamId: Long)

    fun showSubscribeOnUser(userId: Long, state: Boolean, statSource: String)

    fun showStreamingFinishedInfo(activity: FragmentActivity, streamId: Long)

    fun showPaidInfoBottomSheet(context: Context, forGift: Boolean)

    fun dismissAllBs(fm: FragmentManager)

    /**
     * The only method that returns a value: an RxJava Maybe<Boolean>, which may complete empty
     * instead of emitting.
     */
    fun showRandomStream(activity: FragmentActivity): Maybe<Boolean>
}
