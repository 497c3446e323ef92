package drug.vokrug.messaging

import java.io.File

import drug.vokrug.messaging.IAudioMessages.AudioEvent

interface IAudioPlayer {
    /**
     * The observer may be null here, but pause, start and stop require one.
     */
    fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: vm.b<AudioEvent>?)
    fun seekTo(position: Int)
    fun pause(observer: vm.b<AudioEvent>)
    fun start(observer: vm.b<AudioEvent>)
    fun isPlaying(): Boolean
    fun stop(observer: vm.b<AudioEvent>)
    fun release()
}
