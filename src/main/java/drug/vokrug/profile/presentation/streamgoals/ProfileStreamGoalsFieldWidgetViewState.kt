/*
 * Pairs a stream-goal field widget's display state with an info-action handler that receives the
 * hosting FragmentActivity.
 */
package drug.vokrug.profile.presentation.streamgoals

import androidx.fragment.app.FragmentActivity

import drug.vokrug.uikit.compose.streamgoal.widget.StreamGoalFieldWidgetViewState

data class ProfileStreamGoalsFieldWidgetViewState(
    val widgetViewState: StreamGoalFieldWidgetViewState,
    val onInfoClick: (FragmentActivity) -> Unit
) {
    companion object {
        /**
         * Initial value: the widget is idle and info clicks do nothing.
         */
        val default = ProfileStreamGoalsFieldWidgetViewState(
            widgetViewState = StreamGoalFieldWidgetViewState.IdleState,
            onInfoClick = {},
        )
    }
}
