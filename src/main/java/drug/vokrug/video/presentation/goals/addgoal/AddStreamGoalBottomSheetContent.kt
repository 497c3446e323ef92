package drug.vokrug.video.presentation.goals.addgoal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

/**
 * The add-goal sheet for the given state: AddStreamGoalBottomSheet fed with the latest state the
 * caller passes.
 */
@Composable
fun AddStreamGoalBottomSheetContent(viewState: AddStreamGoalViewState) {
    // rememberUpdatedState keeps one State across recompositions, always holding the latest
    // viewState. The slots read .value and see the current state, including at click time.
    AddStreamGoalBottomSheet(rememberUpdatedState(viewState))
}
