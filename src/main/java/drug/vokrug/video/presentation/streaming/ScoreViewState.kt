/*
 * Icon resource and display text for the streamer's score.
 */
package drug.vokrug.video.presentation.streaming

data class ScoreViewState(
        val scoreCurrencyIconResId: Int,
        val scoreText: String
)
