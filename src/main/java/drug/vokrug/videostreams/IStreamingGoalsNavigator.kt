/*
 * Declares the goal screens the UI can open, each taking a FragmentActivity or FragmentManager;
 * all except the manage and donation sheets also take a StatSource.
 */
package drug.vokrug.videostreams

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase.StatSource

interface IStreamingGoalsNavigator {

    fun showAddStreamGoalBs(activity: FragmentActivity, statSource: StatSource)

    fun showGoalInfoBs(fragmentManager: FragmentManager, hasAction: Boolean, statSource: StatSource)

    fun showAddGoal(
            activity: FragmentActivity,
            statSource: StatSource
    )

    fun showManageStreamingGoalBS(fragmentManager: FragmentManager)

    fun showManageCompletedGoalBS(activity: FragmentActivity, statSource: StatSource)

    fun showRemoveStreamingGoalBottomSheet(fragmentManager: FragmentManager, statSource: StatSource)

    fun showConfirmRemoveCompletedGoalDialog(activity: FragmentActivity, statSource: StatSource)

    /**
     * streamId has a default but precedes required arguments, so callers skipping it must name
     * userSex and userNick.
     */
    fun showDonationEncouragementBS(fragmentManager: FragmentManager, userId: Long, streamId: Long = 0L, userSex: Boolean, userNick: String)
}
