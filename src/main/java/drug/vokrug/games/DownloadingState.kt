/*
 * Pairs a download phase with a percentage, and as a data class it compares by both fields.
 */
package drug.vokrug.games

data class DownloadingState(
        val state: State,
        val downloadPercent: Int) {

    enum class State {
        IN_PROGRESS, COMPLETE, WAITING_USER, FAILED
    }
}
