// Stands in for the lifecycle scope helper the app imports as lifecyclescope (outside code whose
// library is not served). Written from the app's one call only: Lifecycle.scope().disposables, a
// composite that lives as long as the lifecycle and is disposed when it is destroyed.
package lifecyclescope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap

/**
 * The disposables bound to one lifecycle. Once the lifecycle is destroyed the composite is
 * disposed, so whatever is added after that is disposed at once.
 */
class LifecycleScope(lifecycle: Lifecycle) {

    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposables.dispose()
        } else {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposables.dispose()
                }
            })
        }
    }
}

private val scopesByLifecycle = WeakHashMap<Lifecycle, LifecycleScope>()

/**
 * The same scope for every call on one lifecycle.
 */
fun Lifecycle.scope(): LifecycleScope = synchronized(scopesByLifecycle) {
    scopesByLifecycle.getOrPut(this) { LifecycleScope(this) }
}
