/*
 * Publishes elapsed time in milliseconds as a flowable that replays the latest value. startTimer
 * resets the value to 0 and replaces any running ticker. stopTimer halts ticking but keeps the
 * last value readable. destroy completes the stream for all subscribers.
 */
package com.lannetia

import drug.vokrug.IOScheduler
import drug.vokrug.ITimerUseCases
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@UserScope
class TimerUseCases : ITimerUseCases, IDestroyable {

    private val timerProcessor = BehaviorProcessor.create<Long>()
    private var timerDisposable : Disposable = Disposables.disposed()

    override val timerFlow: Flowable<Long>
        get() = timerProcessor

    override val currentTime: Long
        get() = timerProcessor.value ?: 0

    override fun destroy() {
        timerProcessor.onComplete()
    }

    /**
     * The ticker sequence works like this: interval yields 0, 1, 2 after 1 s, 2 s and 3 s. Adding
     * 1 and prepending 0 gives 0, 1, 2, 3. Multiplying by 1000 gives 0, 1000, 2000, 3000 ms, and
     * these are delivered on the UI thread.
     */
    override fun startTimer() {
        timerProcessor.onNext(0)
        if (!timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
        // Emits the elapsed time in milliseconds once per second
        timerDisposable = IOScheduler.subscribeOnIO(
                Flowable.interval(1, 1, TimeUnit.SECONDS, Schedulers.io())
                        .map { it + 1 }
                        .startWith(0L)
                        .onBackpressureLatest()
                        .map { it * 1000L }
        )
                .observeOn(UIScheduler.uiThread())
                .doOnNext {  }
                .subscribeWithLogError(timerProcessor::onNext)
    }

    override fun stopTimer() {
        if (!timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
    }
}
