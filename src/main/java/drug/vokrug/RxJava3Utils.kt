package drug.vokrug

import androidx.lifecycle.Lifecycle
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

fun <T : Any> Flowable<T>.subscribeWithLogError(): Disposable =
        subscribe({}, ::handleThrowable)

fun <T : Any> Observable<T>.subscribeWithLogError(consumer: (T) -> Unit = {}): Disposable =
        subscribe(consumer, ::handleThrowable)

fun <T : Any> Single<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

fun <T : Any> Maybe<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

fun Disposable.storeToComposite(composite: CompositeDisposable) {
    composite.add(this)
}

/**
 * Disposes this when the lifecycle stops, through the same lifecycle observer as the RxJava 2
 * form. Returns this.
 */
fun Disposable.disposeOnStop(lifecycle: Lifecycle): Disposable {
    val disposable = this
    io.reactivex.disposables.Disposables.fromAction { disposable.dispose() }.disposeOnStop(lifecycle)
    return this
}
