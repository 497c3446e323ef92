/*
 * Exposes the add-goal sheet's view state as Compose state, plus a stream of dismissal flags.
 */
package drug.vokrug.video.presentation.goals.addgoal

import androidx.compose.runtime.MutableState
import io.reactivex.Flowable

interface IAddStreamGoalBsViewModel {

    val viewState: MutableState<AddStreamGoalViewState>

    fun isDismissedFlow(): Flowable<Boolean>
}
