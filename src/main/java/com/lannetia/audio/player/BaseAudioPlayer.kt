/*
 * Builds progress events from the subclass's position and duration and pushes them into a
 * BehaviorSubject, either once via fireEvent or repeatedly through one shared interval
 * subscription. The interval runs on the io() scheduler, so isPlaying, duration() and
 * currentPosition() are called off the caller's thread. setupInterval disposes any earlier ticker
 * before it starts a new one.
 */
package com.lannetia.audio.player

import io.reactivex.disposables.Disposable
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.messaging.IAudioPlayer
import drug.vokrug.subscribeWithLogError
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable

abstract class BaseAudioPlayer: IAudioPlayer {
    private var interval: Disposable? = null

    abstract fun duration(): Long

    abstract fun currentPosition(): Long

    /**
     * Position is read before duration. If either getter throws IllegalStateException, the
     * exception is logged and the event is still sent with whatever was read, or zero otherwise.
     */
    private fun createEvent(eventType: Int): IAudioMessages.AudioEvent {
        var duration = 0L
        var currentPosition = 0L
        try {
            currentPosition = currentPosition()
            duration = duration()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
        return IAudioMessages.AudioEvent(eventType, 100, currentPosition.toInt(), duration)
    }

    fun fireEvent(eventType: Int, observer: BehaviorSubject<IAudioMessages.AudioEvent>) {
        observer.onNext(createEvent(eventType))
    }

    fun setupInterval(observer: BehaviorSubject<IAudioMessages.AudioEvent>) {
        // Disposing first keeps repeated calls from stacking tickers on the same subject.
        interval?.dispose()
        // Every 200 ms: event 4 while playing, event 5 otherwise
        interval = Flowable.interval(200, 200, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeWithLogError {
                fireEvent(if (isPlaying) 4 else 5, observer)
            }
    }

    fun cancelInterval() {
        // The field keeps the disposed subscription, so a second call only disposes it again.
        interval?.dispose()
    }
}
