/*
 * Immutable snapshot of what the add-goal bottom sheet shows: input hint and text, diamond amount
 * with its caption, error flag and which buttons are enabled, plus the callback that sends intents
 * back.
 */
package drug.vokrug.video.presentation.goals.addgoal

data class AddStreamGoalViewState(
    val goalInputHint: String,
    val goalInputText: String,
    val goalDiamondsAmount: Long,
    val goalAmountCaption: String,
    val isError: Boolean,
    val lessBtnAvailable: Boolean,
    val moreBtnAvailable: Boolean,
    val mainBtnAvailable: Boolean,
    val sendIntent: (AddStreamGoalBottomSheetIntent) -> Unit,
) {
    companion object {
        /**
         * Initial value: empty texts, zero amount, no error, all three buttons enabled, and a
         * sendIntent that ignores every intent.
         */
        val default = AddStreamGoalViewState(
            goalInputHint = "",
            goalInputText = "",
            goalDiamondsAmount = 0L,
            goalAmountCaption = "",
            isError = false,
            lessBtnAvailable = true,
            moreBtnAvailable = true,
            mainBtnAvailable = true,
            sendIntent = {},
        )
    }
}
