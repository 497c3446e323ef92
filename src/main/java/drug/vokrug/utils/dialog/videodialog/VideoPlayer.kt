/*
 * Wraps an ExoPlayer for the video dialog and republishes its events as two RxJava flows, one of
 * playback states and one of position and duration snapshots. The listener registered in init maps
 * each player state change to a State and starts or stops a 500 ms interval timer that keeps
 * position updates coming while playback runs. Callers attach a surface or texture view, call
 * prepare with a Uri, then drive playback through play, pause, seek and replay. release stops the
 * timer and frees the player, after which the instance cannot be used again.
 */
package drug.vokrug.utils.dialog.videodialog

import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import io.reactivex.disposables.Disposable
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.subscribeWithLogError
import drug.vokrug.utils.dialog.videodialog.IVideoPlayer.State
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class VideoPlayer(context: Context) : IVideoPlayer {

    /**
     * Starts as EmptyDisposable so the dispose calls in the listener and in release are harmless
     * before any timer has been started.
     */
    private var playbackDisposable: Disposable = EmptyDisposable.INSTANCE

    /**
     * Publish processors do not replay: a subscriber gets only the states and snapshots emitted
     * after it subscribes.
     */
    private val stateProcessor = PublishProcessor.create<State>()
    private val playingMetaProcessor = PublishProcessor.create<IVideoPlayer.PlayingMeta>()

    private val player: ExoPlayer

    init {
        val trackSelector = DefaultTrackSelector(context)
        player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
        player.addListener(object : Player.Listener {
            // Emits a position snapshot on every change. Ready while playWhenReady is set means
            // PLAYING and starts the timer; ready while it is cleared means PAUSE; ended means
            // PLAY_ENDED. Buffering and idle emit no state and leave any running timer untouched.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                emitPlayingMeta()
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    stateProcessor.onNext(State.STATE_PLAYING)
                    startPlaybackListener()
                } else if (!playWhenReady && playbackState == Player.STATE_READY) {
                    stateProcessor.onNext(State.STATE_PAUSE)
                    playbackDisposable.dispose()
                } else if (playbackState == Player.STATE_ENDED) {
                    stateProcessor.onNext(State.STATE_PLAY_ENDED)
                    playbackDisposable.dispose()
                }
            }
        })
    }

    private fun startPlaybackListener() {
        // Disposing first keeps repeated ready callbacks from stacking several timers.
        playbackDisposable.dispose()
        playbackDisposable = Flowable.interval(UPDATE_META_INTERVAL, UPDATE_META_INTERVAL, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(::postPlayingMeta)
    }

    /**
     * Returns width divided by height for the video at uri, or -1f if reading the metadata throws.
     */
    override fun getAspectRatio(context: Context, uri: Uri): Float {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            var width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toFloat()
            var height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toFloat()
            // A rotation of 90 or 270 swaps the sides: a 1920x1080 video tagged 90 gives 1080 /
            // 1920 = 0.5625.
            if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).let {
                    it == "90" || it == "270"
                }) {
                val temp = width
                width = height
                height = temp
            }
            width / height
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            -1f
        } finally {
            retriever.release()
        }
    }

    override fun setVideoSurfaceView(view: SurfaceView) {
        player.setVideoSurfaceView(view)
        // Places this surface above other media surfaces in the window, and the transparent pixel
        // format lets views beneath show through.
        view.setZOrderMediaOverlay(true)
        view.holder.setFormat(PixelFormat.TRANSPARENT)
    }

    override fun setVideoTextureView(view: TextureView) {
        player.setVideoTextureView(view)
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getDuration(): Long {
        return player.duration
    }

    private fun postPlayingMeta(@Suppress("UNUSED_PARAMETER") t: Long) {
        emitPlayingMeta()
    }

    private fun emitPlayingMeta() {
        playingMetaProcessor.onNext(IVideoPlayer.PlayingMeta(player.currentPosition, player.duration))
    }

    override val playingMetaFlow: Flowable<IVideoPlayer.PlayingMeta>
        get() = playingMetaProcessor

    override val stateFlow: Flowable<State>
        get() = stateProcessor

    override fun pause() {
        player.playWhenReady = false
    }

    override fun play() {
        player.playWhenReady = true
    }

    override fun playPause() {
        // Toggles the intent to play; the listener then reports PLAYING or PAUSE once the player
        // is ready.
        player.playWhenReady = !player.playWhenReady
    }

    override fun replay() {
        // Seeking to zero before setting playWhenReady restarts from the beginning, including
        // after the video has ended.
        player.seekTo(0L)
        play()
    }

    override fun prepare(context: Context, uri: Uri) {
        // Each call replaces any earlier media source with a progressive one for uri and begins
        // loading it.
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    override fun seekTo(seek: Long) {
        player.seekTo(seek)
    }

    override fun release() {
        // The timer is disposed first so that no later tick reads the position of a released
        // player.
        playbackDisposable.dispose()
        player.stop()
        player.release()
    }

    companion object {

        /**
         * Period in milliseconds of the position updates while playing.
         */
        private const val UPDATE_META_INTERVAL = 500L
    }
}
