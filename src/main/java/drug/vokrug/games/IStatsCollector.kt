/*
 * Records statistics for downloads, download progress, banner shows and clicks, and games list
 * views.
 */
package drug.vokrug.games

interface IStatsCollector {
    fun download(statName: String)

    fun downloadStatus(status: String, downloadingPercent: Int)
    fun showBanner(gameId: Int)
    fun clickBanner(gameId: Int)
    fun showGamesList()
}
