/*
 * Visibility values for the score stub and score withdrawal views.
 */
package drug.vokrug.video.presentation.streaming

data class ScoreGroupViewState(
        val scoreStubVisibility: Int,
        val scoreWithdrawalVisibility: Int
)
