/*
 * Reports game banner and games list events to UnifyStatistics, tagging each event with a source
 * screen.
 */
package drug.vokrug.system

import drug.vokrug.games.IStatsCollector
import drug.vokrug.utils.UnifyStatistics

class StatsCollector : IStatsCollector {
    override fun showBanner(gameId: Int) {
        UnifyStatistics.clientGameBanner("shown", gameId, source())
    }

    override fun clickBanner(gameId: Int) {
        UnifyStatistics.clientGameBanner("click", gameId, source())
    }

    override fun showGamesList() {
        UnifyStatistics.clientScreenGames(source())
    }

    /**
     * Parses the games config on every call: "MainScreen" when onMain is set, otherwise "Games".
     */
    private fun source(): String = if (GamesConfig.create().onMain) "MainScreen" else "Games"
}
