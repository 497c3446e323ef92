package drug.vokrug.profile.presentation.streamgoals

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import drug.vokrug.uikit.compose.streamgoal.widget.StreamGoalFieldWidgetViewState

/**
 * Sample states of the profile's stream goal widget for its previews: a goal with data, then the
 * loading state.
 */
class ProfileStreamGoalsFieldWidgetViewStateParamProvider : PreviewParameterProvider<ProfileStreamGoalsFieldWidgetViewState> {
    /**
     * The getter builds a new sequence on each read; its order is the preview order, the data
     * state first and the loading state second.
     */
    override val values: Sequence<ProfileStreamGoalsFieldWidgetViewState>
        get() = sequenceOf(
            ProfileStreamGoalsFieldWidgetViewState.default.copy(widgetViewState = StreamGoalFieldWidgetViewState.DataState.default),
            ProfileStreamGoalsFieldWidgetViewState.default
        )
}
