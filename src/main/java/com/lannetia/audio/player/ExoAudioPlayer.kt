/*
 * Plays a local audio file through ExoPlayer and reports its state to an optional event subject.
 * playFile builds a media source from the file, prepares the player, seeks, and starts playback,
 * and the inherited ticker then sends periodic events. A single listener is kept in a field and
 * replaced on each playFile call, so only the latest file's end or error stops the ticker. start,
 * pause and stop switch playback and the ticker, then emit one event at once.
 */
package com.lannetia.audio.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.IAudioMessages
import java.io.File
import kotlin.jvm.internal.Ref
import io.reactivex.subjects.BehaviorSubject

@UserScope
class ExoAudioPlayer(private val context: Context): BaseAudioPlayer() {
    private val player: ExoPlayer = ExoPlayer.Builder(context)
        .setTrackSelector(DefaultTrackSelector(context))
        .build()
    private var listener: com.google.android.exoplayer2.Player.Listener? = null

    /**
     * Buffering, idle and ended states all count as not playing, even while playWhenReady is true.
     */
    override val isPlaying: Boolean
        get() = player.playbackState == com.google.android.exoplayer2.Player.STATE_READY && player.playWhenReady

    override fun playFile(
        file: File,
        fromPosition: Int,
        onComplete: Runnable,
        observer: BehaviorSubject<IAudioMessages.AudioEvent>?
    ) {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
        player.setMediaSource(mediaSource)
        player.prepare()
        // The position is in milliseconds, so 1500 starts 1.5 s into the file.
        player.seekTo(fromPosition.toLong())
        if (observer != null) {
            setupInterval(observer)
        }

        // The flag belongs to this call only, so onComplete runs at most once even if STATE_ENDED
        // is reported again for this file.
        val isOnCompleteRunning = Ref.BooleanRef()
        // Removing the earlier listener keeps a previous file's onComplete from firing when the
        // new file ends.
        listener?.let { player.removeListener(it) }
        player.addListener(object : com.google.android.exoplayer2.Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) {
                    if (!isOnCompleteRunning.element) {
                        isOnCompleteRunning.element = true
                        onComplete.run()
                    }
                    cancelInterval()
                }
            }

            // An error stops the ticks. onComplete is not run.
            override fun onPlayerError(error: PlaybackException) {
                cancelInterval()
            }
        }.also { listener = it })

        player.playWhenReady = true
        // This sends an immediate event so subscribers don't wait 200 ms for the first tick.
        observer?.let { fireEvent(4, it) }
    }

    override fun stop(observer: BehaviorSubject<IAudioMessages.AudioEvent>) {
        cancelInterval()
        player.stop()
        // The position in this event is read after the player has stopped.
        fireEvent(5, observer)
    }

    override fun start(observer: BehaviorSubject<IAudioMessages.AudioEvent>) {
        player.playWhenReady = true
        setupInterval(observer)
        fireEvent(4, observer)
    }

    override fun pause(observer: BehaviorSubject<IAudioMessages.AudioEvent>) {
        player.playWhenReady = false
        cancelInterval()
        fireEvent(5, observer)
    }

    override fun release() {
        cancelInterval()
        player.release()
    }

    override fun duration(): Long {
        // Before the duration is known, ExoPlayer returns C.TIME_UNSET, and that value is passed
        // through unchanged.
        return player.duration
    }

    override fun currentPosition(): Long {
        return player.currentPosition
    }

    override fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }
}
