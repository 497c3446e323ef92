/*
 * Models what a stream goal widget can show: disabled, idle, or full goal data. Every state passes
 * a collapsed flag through the sealed base constructor, so callers can read it without checking
 * which state they hold.
 */
package drug.vokrug.video.presentation.goals.widget

import androidx.fragment.app.FragmentActivity
import drug.vokrug.videostreams.StreamGoalCompletionState

sealed class StreamGoalWidgetViewState(open val collapsedState: Boolean) {

    /**
     * A single shared instance whose collapsed flag is always false.
     */
    object DisabledState: StreamGoalWidgetViewState(collapsedState = false)

    data class IdleState(
        override val collapsedState: Boolean
    ): StreamGoalWidgetViewState(collapsedState)

    /**
     * Because this is a data class holding lambdas, equality compares the callbacks by reference,
     * so two otherwise identical states built with different lambda instances are not equal.
     */
    data class DataState(
        val completionState: StreamGoalCompletionState,
        val goalTitle: String,
        val goalAmount: String,
        val goalAmountPrefix: String,
        val goalCurrent: Long,
        val progress: Float,
        val isStreamer: Boolean,
        val onClick: (FragmentActivity) -> Unit,
        val widgetExpanded: Boolean,
        val animationText: String,
        val startAnimation: Boolean,
        val animationSpeedMultiplier: Float,
        override val collapsedState: Boolean,
        val onAnimationEnd: () -> Unit
    ): StreamGoalWidgetViewState(collapsedState) {
        companion object {

            /**
             * A fixed sample with progress at 0.5, animation off, the widget expanded and not
             * collapsed, and callbacks that do nothing.
             */
            val default = DataState(
                completionState = StreamGoalCompletionState.IN_PROGRESS,
                goalTitle = "Test Goal",
                goalAmount = "1 000 000",
                goalAmountPrefix = "Goal: ",
                goalCurrent = 0L,
                progress = 0.5f,
                isStreamer = true,
                onClick = { /* do nothing */ },
                widgetExpanded = true,
                animationText = "",
                startAnimation = false,
                animationSpeedMultiplier = 1f,
                collapsedState = false,
                onAnimationEnd = { /* do nothing */ }
            )
        }
    }
}
