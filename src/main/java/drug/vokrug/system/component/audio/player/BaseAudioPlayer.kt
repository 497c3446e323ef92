/*
 * Holds the progress-reporting logic shared by both audio engines. Subclasses supply isPlaying,
 * currentPosition and duration. This class turns them into AudioEvent values. setupInterval starts
 * a 200 ms ticker, and each tick reports whether playback is running along with the current
 * position and duration. cancelInterval stops it when playback pauses, stops, completes or is
 * released.
 */
package drug.vokrug.system.component.audio.player

import io.reactivex.disposables.Disposable

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.subscribeWithLogError

import java.util.concurrent.TimeUnit

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.schedulers.Schedulers

import io.reactivex.Flowable

@StabilityInferred(parameters = 0)
abstract class BaseAudioPlayer: IAudioPlayer {

    private var interval: Disposable? = null

    abstract fun currentPosition(): Long
    abstract fun duration(): Long

    /**
     *
     * @param type see [IAudioMessages.AudioEvent]
     * @param observer receives the event, if not null
     */
    fun fireEvent(
        type: Int,
        observer: BehaviorProcessor<IAudioMessages.AudioEvent>?
    ) {
        observer?.onNext(createEvent(type))
    }

    /**
     * Disposing any previous subscription first keeps at most one ticker alive. Ticks are timed on
     * the computation scheduler but handled on the UI thread, where the players are queried.
     */
    fun setupInterval(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        interval?.dispose()
        interval = Flowable
            .interval(
                200L,
                200L,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { onIntervalTick(observer, it) }
    }

    /**
     * The disposed subscription stays in the field; disposing it again in setupInterval is
     * harmless.
     */
    fun cancelInterval() {
        interval?.dispose()
    }

    private fun onIntervalTick(observer: BehaviorProcessor<IAudioMessages.AudioEvent>, @Suppress("UNUSED_PARAMETER") count: Long) {
        // Sends 4 while playing and 5 otherwise, matching the types the subclasses send on start
        // and on pause or stop.
        fireEvent(if (this.isPlaying) 4 else 5, observer)
    }

    /**
     * If the engine throws IllegalStateException, position and duration both fall back to 0. The
     * position is narrowed to Int and the duration is kept as Long; a position of 3000 ms becomes
     * 3000.
     */
    private fun createEvent(type: Int): IAudioMessages.AudioEvent {
        var position = 0L
        var duration = 0L
        try {
            position = currentPosition()
            duration = this.duration()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
        return IAudioMessages.AudioEvent(
            type,
            100,
            position.toInt(),
            duration
        )
    }

}
