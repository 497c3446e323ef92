/*
 * Holds one disposable and removes it from a given CompositeDisposable, which also disposes it; if
 * none is held, nothing happens.
 */
package drug.vokrug

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableCleaner {
    var disposable: Disposable? = null

    fun clean(composite: CompositeDisposable) {
        disposable?.let {
            composite.remove(it)
        }
    }
}
