// Stands in for the lifecycle extension that the app imports as lifecycleextensions.disposer
// (outside code whose library is not served). Written from the app's one call only:
// Lifecycle.disposer.compositeDisposable, whose disposables are disposed when the lifecycle is
// destroyed.
package lifecycleextensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap

/**
 * Holds the disposables bound to one lifecycle and disposes them on ON_DESTROY. A lifecycle that
 * is already destroyed gets a disposed composite, so whatever is added to it is disposed at once.
 */
class LifecycleDisposer(lifecycle: Lifecycle) {

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            compositeDisposable.dispose()
        } else {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    compositeDisposable.dispose()
                }
            })
        }
    }
}

private val disposersByLifecycle = WeakHashMap<Lifecycle, LifecycleDisposer>()

/**
 * The same disposer for every call on one lifecycle.
 */
val Lifecycle.disposer: LifecycleDisposer
    get() = synchronized(disposersByLifecycle) {
        disposersByLifecycle.getOrPut(this) { LifecycleDisposer(this) }
    }
