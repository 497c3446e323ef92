/*
 * Plays a local audio file through ExoPlayer and is chosen by AudioPlayer on API 27 and newer. One
 * ExoPlayer is built per instance and reused for every file. playFile swaps its media source and
 * its Player.Listener on each call. Playback is driven by playWhenReady rather than separate start
 * and pause calls on the player. Progress events come from the BaseAudioPlayer ticker, which each
 * method starts or cancels.
 */
package drug.vokrug.system.component.audio.player

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource

import drug.vokrug.messaging.IAudioMessages

import java.io.File

import io.reactivex.processors.BehaviorProcessor

@StabilityInferred(parameters = 0)
class ExoAudioPlayer(private val context: Context): BaseAudioPlayer() {

    /**
     * Created in the constructor and never recreated, so after release() this instance cannot play
     * again.
     */
    private val player = ExoPlayer.Builder(context).setTrackSelector(DefaultTrackSelector(context)).build()
    private var listener: Player.Listener? = null

    override fun currentPosition(): Long {
        return player.currentPosition
    }

    override fun duration(): Long {
        return player.duration
    }

    /**
     * BUFFERING counts as playing when playWhenReady is set, so a short stall does not make the
     * ticker send 5.
     */
    override val isPlaying: Boolean
        get() = (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING) && player.playWhenReady

    override fun pause(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        player.playWhenReady = false
        cancelInterval()
        fireEvent(5, observer)
    }

    /**
     * The file is wrapped in a progressive media source from a file URI. The player is prepared
     * and seeks to fromPosition milliseconds before playWhenReady starts playback.
     */
    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
        player.setMediaSource(mediaSource)
        player.prepare()
        player.seekTo(fromPosition.toLong())
        setupInterval(observer)
        // Removing the previous file's listener keeps its onComplete from firing when the new file
        // ends.
        listener?.let { player.removeListener(it) }
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Any playback error stops the ticks.
                cancelInterval()
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Only the ENDED state is acted on; other state changes leave the ticker running.
                if (playbackState == Player.STATE_ENDED) {
                    cancelInterval()
                    onComplete.run()
                }
            }
        }.also { listener = it })
        player.playWhenReady = true
        fireEvent(4, observer)
    }

    /**
     * Unlike AudioMediaPlayer, the player reference is kept after release.
     */
    override fun release() {
        cancelInterval()
        player.release()
    }

    override fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    /**
     * Resumes by setting playWhenReady, the same flag that pause() clears.
     */
    override fun start(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        player.playWhenReady = true
        setupInterval(observer)
        fireEvent(4, observer)
    }

    override fun stop(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        cancelInterval()
        player.stop()
        fireEvent(5, observer)
    }


}
