/*
 * Contract for audio-message playback keyed by media id. Callers load, play, pause and seek a
 * media id, and follow progress through a Flowable of AudioEvent. Each event's type field holds
 * one of the TYPE constants, alongside download percent, playing position and duration. play and
 * getObserver may return null.
 */
package drug.vokrug.messaging

import androidx.annotation.IntDef

interface IAudioMessages {

    /**
     * A BehaviorProcessor, so each new subscriber first receives the latest low-volume flag.
     */
    val lowVolumeStream: io.reactivex.processors.BehaviorProcessor<Boolean>

    fun pause()

    fun getPlayingPosition(mediaId: Long): Int

    fun loadAudio(mediaId: Long)

    fun getObserver(mediaId: Long): io.reactivex.Flowable<AudioEvent>?

    fun play(mediaId: Long, position: Int): io.reactivex.Flowable<AudioEvent>?

    fun pause(mediaId: Long)

    fun seekTo(mediaId: Long, toInt: Int)

    fun saveFile(mediaId: Long?, path: String?)

    fun hasCompleteFile(mediaId: Long): Boolean

    /**
     * Carries the download percent, playing position and duration with every event, whatever its
     * type.
     */
    data class AudioEvent(@AudioEventType val type: Int, val downloadingPercent: Int, val playingPosition: Int, val duration: Long) {

        /**
         * Lint restricts the type values to these constants; source retention leaves nothing at
         * runtime.
         */
        @IntDef(value = [TYPE_DOWNLOAD_PROCESS, TYPE_DOWNLOADED, TYPE_DOWNLOAD_FAILED, TYPE_PLAYING_WHILE_DOWNLOADING, TYPE_PLAYING, TYPE_PAUSED, TYPE_VOLUME_CHANGE])
        @Retention(AnnotationRetention.SOURCE)
        annotation class AudioEventType

        companion object {

            const val TYPE_DOWNLOAD_PROCESS = 0
            const val TYPE_DOWNLOADED = 1
            const val TYPE_DOWNLOAD_FAILED = 2

            const val TYPE_PLAYING_WHILE_DOWNLOADING = 3
            const val TYPE_PLAYING = 4
            const val TYPE_PAUSED = 5

            const val TYPE_VOLUME_CHANGE = 6
        }
    }
}
