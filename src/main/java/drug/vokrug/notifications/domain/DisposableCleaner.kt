/*
 * Subscribes a Maybe whose errors are logged and then swallowed. The composite is never added to
 * here. The returned disposable is only removed from it when the Maybe terminates or is disposed.
 */
package drug.vokrug.notifications.domain

import io.reactivex.Maybe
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

fun <T> Maybe<T>.subscribeWithLogError(
    composite: CompositeDisposable,
    crashConsumer: ICrashConsumer,
    consumer: (T) -> Unit,
): Disposable {
    val cleaner = DisposableCleaner()
    val disposable = this.doOnError { e ->
        crashConsumer.logThrowable(e)
    }
        .onErrorComplete()
        .doFinally {
            cleaner.clean(composite)
        }
        .subscribe { result ->
            consumer.invoke(result)
        }

    // Assigned only after subscribe returns. If the Maybe finishes synchronously, doFinally runs
    // while disposable is still null and removes nothing.
    cleaner.disposable = disposable
    return disposable
}
