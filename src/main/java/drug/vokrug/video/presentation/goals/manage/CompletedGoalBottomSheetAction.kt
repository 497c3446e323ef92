/*
 * Defines the two menu choices for a completed goal. Each choice carries its own fixed numeric id.
 */
package drug.vokrug.video.presentation.goals.manage

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class CompletedGoalBottomSheetAction(@JvmField val id: Long) : ModalAction {
    object NewGoal : CompletedGoalBottomSheetAction(0)

    object RemoveGoal : CompletedGoalBottomSheetAction(1)
}
