/*
 * Holds preformatted amount strings and a completion flag for the sheet. By default the strings
 * are empty and the goal is not completed.
 */
package drug.vokrug.video.presentation.goals.manage

data class ManageStreamingGoalBSViewState(
    val earnedDiamondsAmount: String = "",
    val earnedRublesAmount: String = "",
    val remainsDiamondsAmount: String = "",
    val remainsRublesAmount: String = "",
    val goalCompleted: Boolean = false
)
