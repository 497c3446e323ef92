// Stands in for io.sellmair:disposer (the Lifecycle disposers, not served by Maven Central): for
// each Lifecycle, one Disposer per event that disposes what was added to it when the lifecycle
// reaches that event. Written from the app's calls only.
package io.sellmair.disposer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

/**
 * Collects disposables and clears them each time the lifecycle reaches the event, so it can be
 * used again after that (a fragment stopped and started again). Once the lifecycle is destroyed,
 * whatever is added is disposed at once.
 */
class LifecycleEventDisposer(private val lifecycle: Lifecycle, private val event: Lifecycle.Event) : Disposer {

    private val disposables = CompositeDisposable()

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, current ->
            if (current == event) {
                disposables.clear()
            }
        })
    }

    override fun add(disposable: Disposable) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
        } else {
            disposables.add(disposable)
        }
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun isDisposed(): Boolean = false
}

/**
 * The disposers of one lifecycle, one per event.
 */
class LifecycleDisposers(lifecycle: Lifecycle) {
    val onCreate: Disposer = LifecycleEventDisposer(lifecycle, Lifecycle.Event.ON_CREATE)
    val onStart: Disposer = LifecycleEventDisposer(lifecycle, Lifecycle.Event.ON_START)
    val onResume: Disposer = LifecycleEventDisposer(lifecycle, Lifecycle.Event.ON_RESUME)
    val onPause: Disposer = LifecycleEventDisposer(lifecycle, Lifecycle.Event.ON_PAUSE)
    val onStop: Disposer = LifecycleEventDisposer(lifecycle, Lifecycle.Event.ON_STOP)
    val onDestroy: Disposer = LifecycleEventDisposer(lifecycle, Lifecycle.Event.ON_DESTROY)
}

private val disposersByLifecycle = WeakHashMap<Lifecycle, LifecycleDisposers>()

/**
 * The same disposers for every call on one lifecycle.
 */
val Lifecycle.disposers: LifecycleDisposers
    get() = synchronized(disposersByLifecycle) {
        disposersByLifecycle.getOrPut(this) { LifecycleDisposers(this) }
    }

val LifecycleOwner.disposers: LifecycleDisposers get() = lifecycle.disposers

val Lifecycle.onCreate: Disposer get() = disposers.onCreate
val Lifecycle.onStart: Disposer get() = disposers.onStart
val Lifecycle.onResume: Disposer get() = disposers.onResume
val Lifecycle.onPause: Disposer get() = disposers.onPause
val Lifecycle.onStop: Disposer get() = disposers.onStop
val Lifecycle.onDestroy: Disposer get() = disposers.onDestroy

val LifecycleOwner.onCreate: Disposer get() = lifecycle.disposers.onCreate
val LifecycleOwner.onStart: Disposer get() = lifecycle.disposers.onStart
val LifecycleOwner.onResume: Disposer get() = lifecycle.disposers.onResume
val LifecycleOwner.onPause: Disposer get() = lifecycle.disposers.onPause
val LifecycleOwner.onStop: Disposer get() = lifecycle.disposers.onStop
val LifecycleOwner.onDestroy: Disposer get() = lifecycle.disposers.onDestroy
