/*
 * Returns localized text for the call to action, game names and download states.
 */
package drug.vokrug.games

interface ILocalizer {
    fun localizedCTA(): String
    fun localizeGameName(gameId: Int): String
    fun localizeDownloadingState(state: DownloadingState): String
}
