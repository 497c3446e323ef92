/*
 * Forwards game events to UnifyStatistics, tagging banner and games-list events with a source
 * taken from a GamesConfig created anew on each call.
 */
package drug.vokrug.system.games

import drug.vokrug.games.IStatsCollector
import drug.vokrug.stats.UnifyStatistics

class StatsCollector : IStatsCollector {

    override fun download(statName: String) = UnifyStatistics.clientGamesDownload(statName)
    override fun showBanner(gameId: Int) = UnifyStatistics.clientGameBanner("shown", gameId.toLong(), source())
    override fun clickBanner(gameId: Int) = UnifyStatistics.clientGameBanner("click", gameId.toLong(), source())
    override fun showGamesList() = UnifyStatistics.clientScreenGames(source())
    // Reports the smallest percent group that is not below the current progress
    override fun downloadStatus(@UnifyStatistics.ClientGamesDownloadingStatusPercentGroup status: String, downloadingPercent: Int) {
        // For example, progress 30 reports group 50 and progress 0 reports 0; a value above 100
        // matches no group, so first throws.
        UnifyStatistics.clientGamesDownloadingStatus(percentGroups.first { it >= downloadingPercent }.toString(), status)
    }

    private fun source(): String = if(GamesConfig.create().onMain) "MainScreen" else "Games"

    companion object {
        /**
         * Must stay ascending so that first picks the nearest group at or above the progress.
         */
        val percentGroups = listOf(0, 5, 10, 25, 50, 75, 99, 100)
    }
}
