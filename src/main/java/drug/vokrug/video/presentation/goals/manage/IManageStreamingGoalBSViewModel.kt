/*
 * Streams goal view states and offers commands to start a stream, remove the goal and log the
 * removal prompt.
 */
package drug.vokrug.video.presentation.goals.manage

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

interface IManageStreamingGoalBSViewModel {
    fun getViewStateFlow(): Flowable<ManageStreamingGoalBSViewState>
    fun createStream(activity: FragmentActivity)
    fun removeGoal()
    fun trackShowRemoveStreamingGoalDialog()
}
