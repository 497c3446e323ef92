package drug.vokrug

import androidx.lifecycle.Lifecycle
import drug.vokrug.UIScheduler.Companion.observeOnUI
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The helpers of RxUtils for streams of RxJava 3: errors go to handleThrowable, and a
 * subscription joins an RxJava 3 composite.
 */

fun <T : Any> Flowable<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

/**
 * Values are ignored and errors are logged.
 */
fun <T : Any> Flowable<T>.subscribeWithLogError(): Disposable =
        subscribe({}, ::handleThrowable)

/**
 * Without a consumer only errors are handled.
 */
fun <T : Any> Observable<T>.subscribeWithLogError(consumer: (T) -> Unit = {}): Disposable =
        subscribe(consumer, ::handleThrowable)

fun <T : Any> Single<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

fun <T : Any> Maybe<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

/**
 * The RxJava 3 form of RxUtils' subscribeDefault: work runs on the IO scheduler, the result arrives
 * on the UI thread, and errors are logged instead of crashing.
 */
fun <T : Any> Maybe<T>.subscribeDefault(consumer: (T) -> Unit = {}): Disposable =
        IOScheduler.subscribeOnIO(this)
                .observeOnUI()
                .subscribeWithLogError(consumer)

/**
 * Clearing or disposing the RxJava 3 composite disposes this.
 */
fun Disposable.storeToComposite(composite: CompositeDisposable) {
    composite.add(this)
}

/** Joins an RxJava 2 composite, which disposes this subscription when it is cleared or disposed. */
fun Disposable.storeToComposite(composite: io.reactivex.disposables.CompositeDisposable) {
    val disposable = this
    // An RxJava 2 composite cannot hold an RxJava 3 Disposable, so an RxJava 2 action wraps it.
    composite.add(io.reactivex.disposables.Disposables.fromAction { disposable.dispose() })
}

/**
 * Disposes this when the lifecycle stops, through the same lifecycle observer as the RxJava 2
 * form. Returns this.
 */
fun Disposable.disposeOnStop(lifecycle: Lifecycle): Disposable {
    val disposable = this
    // The wrapper reuses the RxJava 2 lifecycle logic. On a lifecycle already destroyed, this is
    // disposed at once.
    io.reactivex.disposables.Disposables.fromAction { disposable.dispose() }.disposeOnStop(lifecycle)
    return this
}
