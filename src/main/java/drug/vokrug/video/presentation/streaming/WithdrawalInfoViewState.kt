/*
 * Holds the title, icon, counter and minimum-withdrawal texts for the withdrawal block.
 */
package drug.vokrug.video.presentation.streaming

data class WithdrawalInfoViewState(
    val title: String,
    val iconResId: Int,
    val counterText: String,
    val minWithdrawalInfoText: String
)
