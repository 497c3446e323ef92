package drug.vokrug.system.component.audio.player

import drug.vokrug.messaging.IAudioMessages
import io.reactivex.processors.BehaviorProcessor
import java.io.File

/**
 * A player of one audio message file: it reports its state to the observer it is given, and runs
 * onComplete when the file has played to its end.
 */
interface IAudioPlayer {
    val isPlaying: Boolean

    /**
     * stop, start and pause report the new state to the observer passed with that call; seekTo and
     * release take none.
     */
    fun stop(observer: BehaviorProcessor<IAudioMessages.AudioEvent>)

    fun start(observer: BehaviorProcessor<IAudioMessages.AudioEvent>)

    fun pause(observer: BehaviorProcessor<IAudioMessages.AudioEvent>)

    fun seekTo(position: Int)

    fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<IAudioMessages.AudioEvent>)

    fun release()
}
