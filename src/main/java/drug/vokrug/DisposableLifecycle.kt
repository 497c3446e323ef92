/*
 * Ties RxJava subscriptions to an Android Lifecycle or a coroutine Job, and moves reactive work
 * between threads. The lifecycle variants all lead into disposeOn, which either disposes at once
 * or registers an observer that disposes on the target event and then removes itself.
 * lifecycleDisposables keeps one CompositeDisposable per Lifecycle in a shared weak map. The io2ui
 * helpers subscribe on the IO scheduler and deliver on UIScheduler's thread, and combineWith pairs
 * the latest values of two Flowables.
 */
package drug.vokrug

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Disposes this when the lifecycle reaches the event; at once when it is already destroyed.
 * Returns this.
 */
private fun Disposable.disposeOn(lifecycle: Lifecycle, event: Lifecycle.Event): Disposable {
    // A destroyed lifecycle sends no more events, so an observer added now would never fire;
    // disposing here covers that case.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        dispose()
        return this
    }
    val disposable = this
    // Registration goes through runOnMainThread because LifecycleRegistry accepts observers only
    // on the main thread.
    runOnMainThread {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, current: Lifecycle.Event) {
                // ON_DESTROY also ends it, so a disposeOnStop subscription whose stop event never
                // reaches this observer is still released.
                if (current == event || current == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
    return this
}

fun Disposable.disposeOnStop(lifecycle: Lifecycle): Disposable = disposeOn(lifecycle, Lifecycle.Event.ON_STOP)

fun Disposable.disposeOnStop(owner: LifecycleOwner): Disposable = disposeOnStop(owner.lifecycle)

fun Disposable.disposeOnDestroy(lifecycle: Lifecycle): Disposable = disposeOn(lifecycle, Lifecycle.Event.ON_DESTROY)

fun Disposable.disposeOnDestroy(owner: LifecycleOwner): Disposable = disposeOnDestroy(owner.lifecycle)

fun Disposable.disposeOnLifecycleDestroy(lifecycle: Lifecycle): Disposable = disposeOnDestroy(lifecycle)

/**
 * Keeps the subscription until the lifecycle is destroyed.
 */
fun Disposable.storeToLifecycle(lifecycle: Lifecycle): Disposable = disposeOnDestroy(lifecycle)

/**
 * disposeWith and autoDispose are further names for disposeOnDestroy on the owner's lifecycle.
 */
fun Disposable.disposeWith(owner: LifecycleOwner): Disposable = disposeOnDestroy(owner.lifecycle)

fun Disposable.autoDispose(owner: LifecycleOwner): Disposable = disposeOnDestroy(owner.lifecycle)

/**
 * Disposes this when the job of the coroutine context completes or is cancelled.
 */
fun Disposable.disposeOnCancellation(context: CoroutineContext): Disposable {
    // Without a Job in the context there is nothing to wait on, so disposal is left to the caller.
    val job = context[Job]
    if (job == null) {
        return this
    }
    // The handler runs on normal completion, failure or cancellation, and runs at once if the job
    // has already completed.
    job.invokeOnCompletion { dispose() }
    return this
}

fun Disposable.addTo(composite: CompositeDisposable): Disposable {
    // An already disposed composite disposes the added item immediately.
    composite.add(this)
    return this
}

/**
 * Weak keys let a lifecycle that is no longer referenced drop out of the map. WeakHashMap is not
 * thread-safe, hence the synchronized block in the getter.
 */
private val lifecycleComposites = WeakHashMap<Lifecycle, CompositeDisposable>()

/**
 * One composite per lifecycle, cleared when the lifecycle is destroyed.
 */
val LifecycleOwner.lifecycleDisposables: CompositeDisposable
    get() {
        val lifecycle = lifecycle
        return synchronized(lifecycleComposites) {
            lifecycleComposites[lifecycle] ?: CompositeDisposable().also { composite ->
                lifecycleComposites[lifecycle] = composite
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // clear disposes the held subscriptions but leaves the composite open for
                        // new ones.
                        composite.clear()
                    }
                })
            }
        }
    }

/**
 * Work on the IO scheduler, results on the UI thread.
 */
fun <T> Flowable<T>.io2ui(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread())

fun <T> Observable<T>.io2ui(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread())

fun <T> Single<T>.io2ui(): Single<T> = subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread())

fun <T> Maybe<T>.io2ui(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread())

fun Completable.io2ui(): Completable = subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread())

/**
 * The latest values of both flows as a pair, each time either emits (after both have emitted).
 */
fun <A, B> Flowable<A>.combineWith(other: Flowable<B>): Flowable<Pair<A, B>> =
    Flowable.combineLatest(this, other, BiFunction<A, B, Pair<A, B>> { a, b -> Pair(a, b) })
