// Stands in for the lifecycle-bound disposable holder that the app imports as
// lifecycle.disposableHolder (outside code whose library is not served; the tree's other `lifecycle.*`
// imports were a renamed disposer library). Written from the app's one call only:
// LifecycleOwner.disposableHolder().compositeDisposable, null once the owner is destroyed.
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap

/**
 * Holds the disposables bound to one lifecycle: they are disposed when the lifecycle is destroyed,
 * and from then on there is no composite to add to.
 */
class DisposableHolder(lifecycle: Lifecycle) {

    @Volatile
    var compositeDisposable: CompositeDisposable? =
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) null else CompositeDisposable()
        private set

    init {
        if (compositeDisposable != null) {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    compositeDisposable?.dispose()
                    compositeDisposable = null
                }
            })
        }
    }
}

private val holdersByLifecycle = WeakHashMap<Lifecycle, DisposableHolder>()

/**
 * The same holder for every call on one owner's lifecycle.
 */
fun LifecycleOwner.disposableHolder(): DisposableHolder = synchronized(holdersByLifecycle) {
    holdersByLifecycle.getOrPut(lifecycle) { DisposableHolder(lifecycle) }
}
