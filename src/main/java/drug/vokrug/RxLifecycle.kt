/*
 * Turns an androidx Lifecycle into RxJava 2 Flowables backed by BehaviorProcessors, so each new
 * subscriber first gets the latest value and then every later one. eventAsFlowable adds its
 * observer inside runOnMainThread and emits lifecycle events. stateAsFlowable adds its observer on
 * the calling thread, emits states, and ends when the lifecycle reaches DESTROYED.
 */
package drug.vokrug

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

fun Lifecycle.eventAsFlowable(): io.reactivex.Flowable<Lifecycle.Event> {
    // Seeded with ON_ANY, so a subscriber that arrives before the first real event receives ON_ANY
    // first.
    val provider = io.reactivex.processors.BehaviorProcessor.createDefault(Lifecycle.Event.ON_ANY)
    runOnMainThread {
        // Unlike stateAsFlowable, this observer is not removed and the processor is not completed
        // on ON_DESTROY.
        addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                provider.onNext(Lifecycle.Event.ON_CREATE)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                provider.onNext(Lifecycle.Event.ON_DESTROY)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                provider.onNext(Lifecycle.Event.ON_PAUSE)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                provider.onNext(Lifecycle.Event.ON_RESUME)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                provider.onNext(Lifecycle.Event.ON_START)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                provider.onNext(Lifecycle.Event.ON_STOP)
            }
        })
    }
    return provider
}

@Suppress("unused")
fun Lifecycle.stateAsFlowable(): io.reactivex.Flowable<Lifecycle.State> {
    // Seeded with the state at call time, so subscribers get a value even before any event fires.
    val processor = io.reactivex.processors.BehaviorProcessor.createDefault(currentState)
    this.addObserver(object : LifecycleObserver {
        // ON_ANY runs this for every event; it emits currentState rather than the event itself.
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onStateChanged() {
            val state = currentState
            processor.onNext(state)
            // Completing here ends the stream, and removing the observer stops later callbacks
            // from reaching the processor.
            if (state == Lifecycle.State.DESTROYED) {
                processor.onComplete()
                this@stateAsFlowable.removeObserver(this)
            }
        }
    })
    return processor
}
