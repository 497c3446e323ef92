@file:JvmName("DisposableCleanerKt")

package drug.vokrug.notifications.push.domain

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <T> Maybe<T>.subscribeWithLogError(
    composite: CompositeDisposable,
    crashConsumer: ICrashConsumer,
    consumer: (T) -> Unit
): Disposable {
    // The Disposable exists only after subscribe returns. If the Maybe finishes synchronously,
    // clean runs first and removes nothing.
    val cleaner = DisposableCleaner()

    // errors are logged and then swallowed; the subscription removes itself from the composite when done
    return this
        .doOnError { crashConsumer.logThrowable(it) }
        .onErrorComplete()
        .doFinally { cleaner.clean(composite) }
        .subscribe(consumer)
        .also { cleaner.disposable = it }
}
