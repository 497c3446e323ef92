/*
 * Hosts the goal-completed animation in a Compose view. create stores the stream id in the
 * fragment arguments under GOAL_COMPLETED_ANIM_STREAM_ID. onCreateView renders
 * GoalCompletedAnimation with the state from the injected view model's getViewState, so the view
 * model must be available by the time the view is created.
 */
package drug.vokrug.video.presentation.goals.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.uikit.compose.streamgoal.GoalCompletedAnimation

class StreamGoalCompletedAnimationFragment : DaggerBaseFragment<IStreamGoalCompletedAnimationViewModel>() {

    companion object {
        const val GOAL_COMPLETED_ANIM_STREAM_ID = "GoalCompletedAnimationFragmentStreamId"
        fun create(
            streamId: Long,
        ): StreamGoalCompletedAnimationFragment {
            return StreamGoalCompletedAnimationFragment().apply {
                // Arguments are restored when the system recreates the fragment, so the id
                // survives recreation. Building the fragment without create leaves the key absent.
                arguments = bundleOf(GOAL_COMPLETED_ANIM_STREAM_ID to streamId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return this.createComposeView(true) {
            // getViewState is composable, so it is read inside the content lambda and not earlier
            // in onCreateView.
            GoalCompletedAnimation(viewModel.getViewState())
        }
    }
}
