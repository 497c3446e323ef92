/*
 * Collects Rx subscriptions in one composite so release() disposes them together; afterwards the
 * composite is null and later saves are dropped.
 */
package drug.vokrug.profile.presentation.my.presenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter {

    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun release(){
        disposables?.dispose()
        disposables = null
    }

    fun saveDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }
}
