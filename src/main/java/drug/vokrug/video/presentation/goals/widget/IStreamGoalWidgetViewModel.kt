/*
 * Declares the goal widget's view model: a Compose state for the widget, an RxJava stream of
 * tooltip states, and a call that takes the hosting activity.
 */
package drug.vokrug.video.presentation.goals.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface IStreamGoalWidgetViewModel {

    val tooltipFlow: Flowable<StreamGoalWidgetViewModel.TooltipViewState>

    @Composable
    fun getViewState(): State<StreamGoalWidgetViewState>

    fun removeCompletedGoalInfoDialogShown(activity: FragmentActivity)

}
