/*
 * Plays a local audio file with Android's MediaPlayer and reports progress through a
 * BehaviorProcessor. It is the variant that AudioPlayer selects on API 26 and older. playFile
 * creates and prepares a player and starts the shared 200 ms progress ticker from BaseAudioPlayer.
 * The start, pause and stop methods drive that same player. Each call into MediaPlayer catches
 * IllegalStateException and logs it, so a bad player state never reaches the caller as a crash.
 */
package drug.vokrug.system.component.audio.player

import android.media.AudioAttributes
import android.media.MediaPlayer

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.IAudioMessages

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import io.reactivex.processors.BehaviorProcessor

@StabilityInferred(parameters = 0)
class AudioMediaPlayer: BaseAudioPlayer() {

    /**
     * Null before the first playFile and after release(); every use goes through ?. so those
     * states turn calls into no-ops.
     */
    private var player: MediaPlayer? = null
    /**
     * MediaPlayer throws IllegalStateException when queried in an invalid state; that case reads
     * as not playing.
     */
    override val isPlaying: Boolean
        get() = try {
            player?.isPlaying == true
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
            false
        }


    override fun stop(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        cancelInterval()
        playerStop()
        // Event type 5 is the value the progress ticker also sends while not playing.
        fireEvent(5, observer)
    }

    override fun start(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        playerStart()
        setupInterval(observer)
        fireEvent(4, observer)
    }

    override fun pause(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        playerPause()
        cancelInterval()
        fireEvent(5, observer)
    }

    override fun seekTo(position: Int) {
        try {
            player?.seekTo(position)
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    /**
     * A fresh MediaPlayer is built on every call; fromPosition is in milliseconds, as
     * MediaPlayer.seekTo expects.
     */
    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build())
        }

        // Setup failures are only logged, and the code below still runs, so playerStart may then
        // hit an unprepared player; that IllegalStateException is caught there.
        try {
            val fis = FileInputStream(file)
            player!!.setDataSource(fis.fd)
            player!!.prepare()
            player!!.seekTo(fromPosition)
        } catch (e: IOException) {
            CrashCollector.logException(e)
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        }
        setupInterval(observer)
        player?.setOnCompletionListener {
            cancelInterval()
            onComplete.run()
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener; release() stops the ticker and discards the player.
        player?.setOnErrorListener { _, what, extra ->
            CrashCollector.logException(Exception("MediaPlayer error: what = $what, extra = $extra"))
            release()
            true
        }
        playerStart()

        fireEvent(4, observer)
    }

    /**
     * Returns 0 when no player exists, for example after release().
     */
    override fun currentPosition(): Long {
        return player?.currentPosition?.toLong() ?: 0L
    }

    override fun duration(): Long {
        return player?.duration?.toLong() ?: 0L
    }

    /**
     * Cancels the ticker before releasing, so no tick queries a released player.
     */
    override fun release() {
        cancelInterval()
        player?.release()
        player = null
    }

    private fun playerStart() {
        try {
            player?.start()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    private fun playerStop() {
        try {
            player?.stop()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    private fun playerPause() {
        try {
            player?.pause()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }
}
