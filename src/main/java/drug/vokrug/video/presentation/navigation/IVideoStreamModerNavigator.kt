/*
 * Declares bottom sheets for blocking a streamer or a commentator; the streamer variant accepts a
 * nullable owner activity, hoster and stream.
 */
package drug.vokrug.video.presentation.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity

interface IVideoStreamModerNavigator {
    fun showModerBlockStreamerBottomSheet(activity: FragmentActivity, ownerActivity: Activity?, hosterId: Long?, streamId: Long?)
    fun showModerBlockCommentatorBottomSheet(activity: FragmentActivity, userId: Long, streamId: Long)
}
