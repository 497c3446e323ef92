/*
 * Gives the goal-completed animation its state as Compose State, read from inside a composition.
 */
package drug.vokrug.video.presentation.goals.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import drug.vokrug.uikit.compose.streamgoal.StreamGoalCompletedAnimationState

interface IStreamGoalCompletedAnimationViewModel {
    @Composable
    fun getViewState(): State<StreamGoalCompletedAnimationState>
}
