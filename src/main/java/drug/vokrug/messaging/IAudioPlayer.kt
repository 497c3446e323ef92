/*
 * Contract for a player of one local audio file. Play, pause, start and stop each take a
 * BehaviorProcessor of AudioEvent for reporting state; in playFile it may be null. playFile also
 * takes a start position and an onComplete Runnable.
 */
package drug.vokrug.messaging

import java.io.File

import drug.vokrug.messaging.IAudioMessages.AudioEvent

interface IAudioPlayer {
    fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: io.reactivex.processors.BehaviorProcessor<AudioEvent>?)
    fun seekTo(position: Int)
    fun pause(observer: io.reactivex.processors.BehaviorProcessor<AudioEvent>)
    fun start(observer: io.reactivex.processors.BehaviorProcessor<AudioEvent>)
    fun isPlaying(): Boolean
    fun stop(observer: io.reactivex.processors.BehaviorProcessor<AudioEvent>)
    fun release()
}
