/*
 * Models a stream goal widget as either an idle state with no data or a data state holding the
 * title, progress, completion state, button label and visibility, and click callbacks that receive
 * a FragmentActivity.
 */
package drug.vokrug.uikit.compose.streamgoal.widget

import androidx.fragment.app.FragmentActivity
import drug.vokrug.videostreams.StreamGoalCompletionState

sealed class StreamGoalFieldWidgetViewState {
    object IdleState : StreamGoalFieldWidgetViewState()

    data class DataState(
        val goalTitle: String,
        val currentProgress: Long,
        val totalProgress: Long,
        val completionState: StreamGoalCompletionState,
        val onButtonClick: (FragmentActivity) -> Unit,
        val onRootClick: ((FragmentActivity) -> Unit)?,
        val buttonText: String,
        val buttonVisible: Boolean
    ) : StreamGoalFieldWidgetViewState() {
        companion object {
            /**
             * Fixed sample instance: progress 45 of 100, NONE completion, a no-op button callback,
             * no root callback, visible button.
             */
            val default = DataState(
                "Test Goal",
                45L,
                100L,
                StreamGoalCompletionState.NONE,
                { },
                null,
                "Button",
                buttonVisible = true,
            )
        }
    }
}
