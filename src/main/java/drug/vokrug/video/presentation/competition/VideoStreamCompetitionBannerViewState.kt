/*
 * Banner state is either Hidden or Shown, carrying required and collected withdrawal and coin
 * amounts plus whether withdrawal is enabled.
 */
package drug.vokrug.video.presentation.competition

sealed class VideoStreamCompetitionBannerViewState {
    object Hidden: VideoStreamCompetitionBannerViewState()
    data class Shown(
        val requiredWithdrawal: Int,
        val requiredCoins: Int,
        val collectedWithdrawal: Int,
        val collectedCoins: Int,
        val withdrawalEnabled: Boolean,
    ): VideoStreamCompetitionBannerViewState()
}
