/*
 * Snapshot of an audio message's progress: a State covering download, failed download, playback
 * and pause, with download percent and play position.
 */
package drug.vokrug.messaging.chat.domain

data class AudioMessageState(
    val state: State,
    val downloadingPercent: Int,
    val playingPosition: Int,
    val duration: Long
) {

    enum class State {
        TYPE_DOWNLOAD_PROCESS,
        TYPE_DOWNLOAD_FAILED,
        TYPE_PLAYING_WHILE_DOWNLOADING,
        TYPE_PLAYING,
        TYPE_PAUSED
    }
}
