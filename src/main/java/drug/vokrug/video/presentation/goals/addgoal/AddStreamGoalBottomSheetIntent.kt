/*
 * Lists the actions the add-goal sheet can send: raw text edits of the goal and diamond amount,
 * diamond steps up or down, and submitting the goal.
 */
package drug.vokrug.video.presentation.goals.addgoal

sealed class AddStreamGoalBottomSheetIntent {
	data class ChangeGoalInput(val input: String) : AddStreamGoalBottomSheetIntent()
	data class ChangeDiamondsAmount(val input: String) : AddStreamGoalBottomSheetIntent()
	object IncrementGoalDiamonds : AddStreamGoalBottomSheetIntent()
	object DecrementGoalDiamonds : AddStreamGoalBottomSheetIntent()
	object AddNewGoal : AddStreamGoalBottomSheetIntent()
}
