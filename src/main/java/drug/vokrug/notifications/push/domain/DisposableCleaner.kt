/*
 * Holds a subscription's disposable so that it can remove itself from a composite later.
 */
package drug.vokrug.notifications.push.domain

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class DisposableCleaner{
    var disposable: Disposable? = null

    fun clean(composite: CompositeDisposable){
       disposable?.let { composite.remove(it) }
    }
}
