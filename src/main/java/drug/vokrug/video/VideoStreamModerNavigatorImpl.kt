/*
 * Opens moderator bottom sheets for blocking a commentator or a streamer. Each method asks
 * StreamBottomSheetsFactory to create the sheet, and the factory returns it as a Dialog. That
 * Dialog is then registered with the weak dialogs navigator, so a later dismissAllBs call on that
 * navigator can close it.
 */
package drug.vokrug.video

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import javax.inject.Inject

class VideoStreamModerNavigatorImpl @Inject constructor(
        private val streamBottomSheetsFactory: StreamBottomSheetsFactory,
        private val weakDialogsNavigator: IVideoStreamWeakDialogsNavigator
): IVideoStreamModerNavigator {

    override fun showModerBlockCommentatorBottomSheet(activity: FragmentActivity, userId: Long,streamId:Long) {
        weakDialogsNavigator.addDialog(streamBottomSheetsFactory.showModerBlockCommentatorBottomSheet(activity, userId,streamId))
    }

    /**
     * Owner activity, hoster id and stream id may be null here. They are forwarded unchanged, so
     * how nulls are handled is up to the factory.
     */
    override fun showModerBlockStreamerBottomSheet(activity: FragmentActivity, ownerActivity: Activity?, hosterId: Long?, streamId: Long?) {
        weakDialogsNavigator.addDialog(streamBottomSheetsFactory.showModerBlockStreamerBottomSheet(activity,ownerActivity,hosterId,streamId))
    }

}
