package drug.vokrug

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class DisposableCleaner {
    var disposable: Disposable? = null

    /**
     * Removing from the composite also disposes it; null does nothing.
     */
    fun clean(composite: CompositeDisposable) {
        disposable?.let {
            composite.remove(it)
        }
    }
}
