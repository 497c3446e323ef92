/*
 * Picks one audio playback engine by Android version when it is built. It then forwards every
 * IAudioPlayer call to that engine unchanged. Callers get the same event stream whichever engine
 * is in use.
 */
package drug.vokrug.system.component.audio.player

import android.content.Context
import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.messaging.IAudioMessages

import java.io.File

import io.reactivex.processors.BehaviorProcessor

@StabilityInferred(parameters = 0)
class AudioPlayer(context: Context): IAudioPlayer {

    private val impl: BaseAudioPlayer
    override val isPlaying: Boolean
        get() = impl.isPlaying

    /**
     * The comparison is strictly greater than O. API 26 gets AudioMediaPlayer, and API 27 or newer
     * gets ExoAudioPlayer.
     */
    init {
        val apiVersion = Build.VERSION.SDK_INT
        val useExo = apiVersion > Build.VERSION_CODES.O
        impl = if (useExo) ExoAudioPlayer(context) else AudioMediaPlayer()
    }

    override fun stop(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        impl.stop(observer)
    }

    override fun start(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        impl.start(observer)
    }

    override fun pause(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        impl.pause(observer)
    }

    override fun seekTo(position: Int) {
        impl.seekTo(position)
    }

    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        impl.playFile(file, fromPosition, onComplete, observer)
    }

    override fun release() {
        impl.release()
    }
}
