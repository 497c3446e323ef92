/*
 * Tracks whether the whole process is in the foreground or background through
 * ProcessLifecycleOwner. Each change is published to a BehaviorProcessor and reported to the
 * server off the main thread. Subscribers to stateFlow get the latest state at once, and state
 * reads it synchronously.
 */
package drug.vokrug.notifications.applifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import drug.vokrug.runOnMainThread
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.notifications.AppState
import drug.vokrug.runOnIo
import drug.vokrug.server.data.IServerDataSource

import javax.inject.Inject

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable

@NetworkScope
class AppLifecycleObserver @Inject constructor(private val serverDataSource: IServerDataSource) : LifecycleObserver, IAppLifecycleObserver {

    /**
     * Starts as FOREGROUND, so anything read before the first ON_START or ON_STOP sees foreground.
     */
    private val stateProcessor: BehaviorProcessor<AppState> = BehaviorProcessor.createDefault(AppState.FOREGROUND)
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        // addObserver runs on the main thread, and no events arrive until that posted block has
        // run.
        runOnMainThread {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppLifecycleObserver)
        }
    }

    override val stateFlow: Flowable<AppState>
        get() = stateProcessor

    override val state: AppState
        get() = stateProcessor.value ?: AppState.FOREGROUND

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        stateProcessor.onNext(AppState.BACKGROUND)
        // Sends the state code as request 365 on the IO path and ignores the result.
        runOnIo { serverDataSource
                .requestWithIgnoreResult(365, arrayOf(arrayOf(AppState.BACKGROUND.code))) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        stateProcessor.onNext(AppState.FOREGROUND)
        runOnIo{serverDataSource
                .requestWithIgnoreResult(365, arrayOf(arrayOf(AppState.FOREGROUND.code))) }
    }
}
