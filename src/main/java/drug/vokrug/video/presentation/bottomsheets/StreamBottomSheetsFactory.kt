/*
 * Builds and shows the stream complaint sheets and the moderator block sheets, and returns each
 * shown Dialog. Each public method sets a selection callback that sends a complaint or a server
 * command, then queues a moderation statistic on the IO scheduler. That subscription only logs its
 * errors and is disposed when the activity is destroyed. The two block flows share
 * createModerBottomSheet and turn the chosen action's id into hours through getBlockHours.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.video.commands.ComplaintOnStream
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper
import drug.vokrug.videostreams.ComplaintOnCommentator

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy

class StreamBottomSheetsFactory(
        private val moderationActionsStatHelper: VideoStreamModerationActionsStatHelper,
        private val streamComplaintsUseCases: IVideoStreamComplaintUseCases
) {

    /**
     * These hour values are passed in block commands, and getBlockHours picks one by option index.
     * FOREVER is sent as a plain hour count, like the other values.
     */
    companion object {

        /**
         * Block durations in hours
         */
        private const val FOREVER = 34080
        private const val HOURS_1 = 1
        private const val HOURS_12 = 12
        private const val HOURS_24 = 24
    }

    private fun createModerBottomSheet(context: Context,
                                       onItemSelected: (ModerBlockBSAction) -> Unit): Dialog {
        // Sets the callback before showing the sheet, then returns the sheet already on screen.
        return ModerBlockBottomSheet(context).apply {
            setCallback(onItemSelected)
            show()
        }
    }

    fun showComplaintOnCommentatorBottomSheet(activity: FragmentActivity,
                                              userId: Long,
                                              streamId: Long,
                                              source: String): Dialog {
        return ComplaintOnCommentatorBottomSheet(activity).apply {
            setCallback { action ->
                val videoStreamsUseCases = Components.getVideoStreamsUseCases()
                // When the use-case lookup returns null, no complaint is sent, yet the statistic
                // and the toast below still run.
                videoStreamsUseCases?.sendComplaintOnCommentator(
                        ComplaintOnCommentator(streamId, userId, action.id))
                // The statistic request runs on the IO scheduler. It is bound to the activity's
                // destroy event so that it does not outlive the screen.
                IOScheduler.subscribeOnIO(
                    moderationActionsStatHelper
                        .sendModerationActionStat("complaint", streamId, userId, source)
                ).subscribeWithLogError()
                        .disposeBy(activity.lifecycle.onDestroy)
                Toast.makeText(activity, L10n.localize("photos_complaint_sent"),
                        Toast.LENGTH_LONG).show()
            }
            show()
        }
    }

    fun showComplaintOnStreamerBottomSheet(activity: FragmentActivity,
                                           userId: Long,
                                           streamId: Long,
                                           source: String): Dialog {
        return ComplaintOnStreamerBottomSheet(activity).apply {
            setCallback { action ->
                ComplaintOnStream(userId, streamId, action.id).send()
                // The reason label is the simple class name of the selected action in lower case,
                // so each action type gives its own string.
                UnifyStatistics.clientTapComplaintOnStreamer(streamId.toString(),
                        action.javaClass.simpleName.lowercase(),
                        "complaint_on_streamer_bottom_sheet")
                IOScheduler.subscribeOnIO(
                    moderationActionsStatHelper
                        .sendModerationActionStat("complaint", streamId, userId, source)
                ).subscribeWithLogError()
                    .disposeBy(activity.lifecycle.onDestroy)
                Toast.makeText(activity, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show()
                // Runs last, after the complaint command, the statistics and the toast.
                streamComplaintsUseCases.complainedOrBlockStream(streamId)
            }
            show()
        }
    }

    fun showModerBlockCommentatorBottomSheet(activity: FragmentActivity,
                                             userId: Long?,
                                             streamId: Long): Dialog {
        return createModerBottomSheet(activity) { action ->
            val userIdLoc = userId ?: 0L
            val command = Command(232, Components.getCommandQueueComponent())
            // The parameters go as one long array, with the user id first and the hours second.
            // For an action id of 1 this is [userId, 12].
            command.addParam(longArrayOf(userIdLoc, getBlockHours(action.id).toLong()))
            command.send()

            IOScheduler.subscribeOnIO(
                moderationActionsStatHelper
                    .sendModerationActionStat("block_comments", streamId, userIdLoc, "mini_profile")
            ).subscribeWithLogError()
                    .disposeBy(activity.lifecycle.onDestroy)
        }
    }

    fun showModerBlockStreamerBottomSheet(activity: FragmentActivity,
                                          ownerActivity: Activity?,
                                          hosterId: Long?,
                                          streamId: Long?): Dialog {
        return createModerBottomSheet(activity) { action ->
            if (streamId != null && hosterId != null) {
                //send command to block
                val command = Command(226, Components.getCommandQueueComponent())
                // The order is hoster id, stream id, then hours. For example, action id 3 gives
                // [hosterId, streamId, 34080].
                command.addParam(longArrayOf(hosterId, streamId, getBlockHours(action.id).toLong()))
                command.send()
                //send stat
                IOScheduler.subscribeOnIO(
                    moderationActionsStatHelper
                        .sendModerationActionStat("block", streamId, hosterId, "mini_profile")
                ).subscribeWithLogError()
                        .disposeBy(activity.lifecycle.onDestroy)
                // The owning activity is finished only after the block command and the statistic
                // are dispatched.
                ownerActivity?.finish()
            }
        }
    }

    // Maps the index of the selected option to a block duration in hours
    private fun getBlockHours(answerCode: Int): Int {
        // Any id outside 0..3 yields 0 hours instead of an error.
        return when (answerCode) {
            0 -> HOURS_1
            1 -> HOURS_12
            2 -> HOURS_24
            3 -> FOREVER
            else -> 0
        }
    }
}
