/*
 * Abstracts a video player: a caller attaches a TextureView or SurfaceView, prepares it with a
 * Context and Uri, then drives playback, while state changes and position/duration updates arrive
 * as RxJava Flowables.
 */
package drug.vokrug.utils.dialog.videodialog

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import io.reactivex.Flowable

interface IVideoPlayer {

    /**
     * Carries position and duration together, so each emission on playingMetaFlow holds both
     * values.
     */
    data class PlayingMeta(val currentPosition: Long, val duration: Long)

    val playingMetaFlow: Flowable<PlayingMeta>

    val stateFlow: Flowable<State>

    fun setVideoTextureView(textureView: TextureView)

    fun setVideoSurfaceView(surfaceView: SurfaceView)

    fun prepare(context: Context, uri: Uri)

    fun play()

    fun pause()

    fun release()

    fun seekTo(seek: Long)

    fun replay()

    fun playPause()

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun getAspectRatio(context: Context, uri: Uri): Float

    enum class State {
        STATE_PLAYING,
        STATE_PAUSE,
        STATE_STOP,
        STATE_PLAY_ENDED,
    }

    companion object {
        const val UNKNOWN_RATION = -1f
    }
}
