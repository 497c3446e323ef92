/*
 * Opens the streaming-goal bottom sheets and dialogs and reports most of these openings to the
 * goal stats use case, passing the string held by the caller's stat source. showAddGoal and
 * showManageCompletedGoalBS ask the goal use cases whether an info or confirm step is still
 * needed. They then route either to that step or straight to the add-goal sheet. The navigator
 * keeps no state of its own, and each call builds a new fragment or sheet.
 */
package drug.vokrug.video.presentation.goals

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment
import drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementBS
import drug.vokrug.video.presentation.goals.manage.CompletedGoalBottomSheetAction
import drug.vokrug.video.presentation.goals.manage.ManageCompletedGoalBottomSheet
import drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBottomSheet
import drug.vokrug.video.presentation.goals.manage.dialog.AddNewGoalDialog
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsNavigator
import drug.vokrug.videostreams.IStreamingGoalsUseCases

@UserScope
class StreamingGoalsNavigator(
    private val streamingGoalUseCases: IStreamingGoalsUseCases,
    private val streamingGoalStatsUseCase: IStreamingGoalStatsUseCase
) : IStreamingGoalsNavigator {

    override fun showGoalInfoBs(
        fragmentManager: FragmentManager,
        hasAction: Boolean,
        statSource: IStreamingGoalStatsUseCase.StatSource
    ) {
        val fragment =
            FirstGoalInfoBottomSheetFragment.create(hasAction, statSource.source)
        // The sheet is shown first and only then tracked, so the stat is recorded once the show
        // has been requested.
        fragment.show(fragmentManager, "FirstGoalInfoBottomSheetFragment")
        streamingGoalStatsUseCase.trackShowStreamGoalInfo(statSource.source)
    }

    override fun showAddStreamGoalBs(
        activity: FragmentActivity,
        statSource: IStreamingGoalStatsUseCase.StatSource
    ) = with(activity) {
        val addStreamGoalBsFragment = AddStreamGoalBsFragment.create(statSource.source)
        addStreamGoalBsFragment.show(supportFragmentManager, "AddStreamGoalBsFragment")
        streamingGoalStatsUseCase.trackShowAddStreamGoalBs(statSource.source)
    }

    override fun showRemoveStreamingGoalBottomSheet(
        fragmentManager: FragmentManager,
        statSource: IStreamingGoalStatsUseCase.StatSource
    ) {
        // Passes false, while showManageStreamingGoalBS passes true for the same sheet.
        val bottomSheet = ManageStreamingGoalBottomSheet.create(false)
        bottomSheet.show(fragmentManager, "ManageStreamingGoalBottomSheet")
        streamingGoalStatsUseCase.trackShowManageStreamGoalBs(statSource.source)
    }

    override fun showConfirmRemoveCompletedGoalDialog(
        activity: FragmentActivity,
        statSource: IStreamingGoalStatsUseCase.StatSource
    ) {
        // Unlike the other methods, this one tracks before it shows the dialog.
        streamingGoalStatsUseCase.trackShowCompleteStreamGoalConfirm(statSource.source)
        AddNewGoalDialog.show(activity.supportFragmentManager)
    }

    override fun showManageCompletedGoalBS(
        activity: FragmentActivity,
        statSource: IStreamingGoalStatsUseCase.StatSource
    ) {
        // This sheet is built from the activity and shown directly, with no fragment manager or
        // tag. Opening it records no stat.
        val bs = ManageCompletedGoalBottomSheet(activity)
        bs.setCallback {
            when (it) {
                CompletedGoalBottomSheetAction.NewGoal -> {
                    // If the remove-completed-goal info is still due, the confirm dialog replaces
                    // this sheet, which is dismissed. Otherwise the add-goal sheet opens while
                    // this sheet stays open.
                    if (streamingGoalUseCases.needShowRemoveCompletedGoalInfo()) {
                        showConfirmRemoveCompletedGoalDialog(activity, statSource)
                        bs.dismiss()
                    } else {
                        showAddStreamGoalBs(activity, statSource)
                    }
                }
                CompletedGoalBottomSheetAction.RemoveGoal -> {
                    // Always reports STREAM_GOAL_COMPLETED as the source, whatever statSource the
                    // caller passed.
                    streamingGoalUseCases.removeStreamingGoal(IStreamingGoalStatsUseCase.StatSource.STREAM_GOAL_COMPLETED)
                }
            }
        }
        bs.show()
    }

    override fun showAddGoal(activity: FragmentActivity, statSource: IStreamingGoalStatsUseCase.StatSource) {
        with(streamingGoalUseCases) {
            // While the goal info is still due, the info sheet opens with hasAction set to true.
            // Otherwise the add-goal sheet opens directly.
            if (needShowStreamGoalInfo()) {
                showGoalInfoBs(
                    activity.supportFragmentManager,
                    true,
                    statSource
                )
            } else {
                showAddStreamGoalBs(activity, statSource)
            }
        }
    }

    override fun showManageStreamingGoalBS(fragmentManager: FragmentManager) {
        ManageStreamingGoalBottomSheet.create(true).show(fragmentManager, "ManageStreamingGoalBottomSheet")
        // The stat source is fixed to PROFILE here, because this method takes none from the
        // caller.
        streamingGoalStatsUseCase.trackShowManageStreamGoalBs(IStreamingGoalStatsUseCase.StatSource.PROFILE.source)
    }

    /**
     * The donation encouragement sheet is only shown, and no stat is tracked for it.
     */
    override fun showDonationEncouragementBS(fragmentManager: FragmentManager, userId: Long, streamId: Long, userSex: Boolean, userNick: String) {
        StreamingGoalDonationEncouragementBS.create(
            userId,
            streamId,
            userSex,
            userNick).show(fragmentManager, "StreamingGoalDonationEncouragementBS")
    }
}
