/*
 * Provides Kotlin extensions over RxJava 2 types: filter and map shortcuts, get-or-create for maps
 * of BehaviorProcessor, subscribe helpers that send errors to CrashCollector, and custom operators
 * built with lift. subscribeDefault subscribes through IOScheduler, observes on UIScheduler's UI
 * thread, and then calls subscribeWithLogError, which routes errors into handleThrowable. The
 * setup...Flow functions take an emitter from an outer create call and push Unit into it from
 * inside a scan. They then give the inner subscription to that emitter, so cancelling the outer
 * flow disposes it. The composite overloads call DisposableCleaner.clean from doFinally.
 */
package drug.vokrug

import drug.vokrug.crash.CrashCollector
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOperator
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

fun <T> Flowable<T>.filterNot(condition: (T) -> Boolean): Flowable<T> {
    return filter { !condition(it) }
}

fun Flowable<Boolean>.filterIsTrue(): Flowable<Boolean> {
    return filter { it }
}

fun Flowable<Boolean>.filterIsFalse(): Flowable<Boolean> {
    return filter { !it }
}

fun <T> Flowable<T>.toUnitFlow(): Flowable<Unit> {
    return map { Unit }
}

/**
 * Each item becomes a one-element or an empty inner Flowable, so items that transform maps to null
 * are dropped. For example, { it.toIntOrNull() } over "1", "x", "3" gives 1, 3.
 */
fun <T, S> Flowable<T>.mapNotNull(transform: (T) -> S?): Flowable<S> {
    return flatMap { item ->
        val t = transform(item)
        if (t != null) Flowable.just(t) else Flowable.empty()
    }
}

/**
 * A null from transform turns the success into an empty completion instead of a value.
 */
fun <T, S> Maybe<T>.mapNotNull(transform: (T) -> S?): Maybe<S> {
    return flatMap { item ->
        val t = transform(item)
        if (t != null) Maybe.just(t) else Maybe.empty()
    }
}

fun Maybe<Boolean>.filterIsTrue(): Maybe<Boolean> {
    return filter { it }
}

fun Maybe<Boolean>.filterIsFalse(): Maybe<Boolean> {
    return filter { !it }
}

fun <T> Maybe<T>.filterNot(condition: (T) -> Boolean): Maybe<T> {
    return filter { !condition(it) }
}

/**
 * When two callers miss at the same moment, putIfAbsent keeps whichever processor was stored first
 * and returns it. The other caller drops its own new processor, so both end up sharing one.
 */
fun <K, V> ConcurrentMap<K, BehaviorProcessor<V>>.getOrCreate(key: K): BehaviorProcessor<V> {
    return get(key) ?: run {
        val subject = BehaviorProcessor.create<V>()
        putIfAbsent(key, subject) ?: subject
    }
}

/**
 * The check and the put are separate steps. For a ConcurrentMap receiver, Kotlin picks the more
 * specific overload above.
 */
fun <K, V> MutableMap<K, BehaviorProcessor<V>>.getOrCreate(key: K): BehaviorProcessor<V> {
    return get(key) ?: run {
        val subject = BehaviorProcessor.create<V>()
        put(key, subject)
        subject
    }
}

/**
 * With the default consumer, values are ignored, so the call only runs the source for its side
 * effects, with any error logged.
 */
fun <ValueType> Flowable<ValueType>.subscribeDefault(consumer: (value: ValueType) -> Unit = {}): Disposable {
    return IOScheduler.subscribeOnIO(this)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(consumer)
}

fun <ValueType> Observable<ValueType>.subscribeDefault(consumer: (value: ValueType) -> Unit = {}): Disposable {
    return IOScheduler.subscribeOnIO(this)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(consumer)
}

fun <ValueType> Maybe<ValueType>.subscribeDefault(consumer: (value: ValueType) -> Unit = {}): Disposable {
    return IOScheduler.subscribeOnIO(this)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(consumer)
}

fun <ValueType> Single<ValueType>.subscribeDefault(consumer: (value: ValueType) -> Unit = {}): Disposable {
    return IOScheduler.subscribeOnIO(this)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(consumer)
}

/**
 * A Completable has no values, so the consumer-less overload is used, which logs an error and then
 * treats it as completion.
 */
fun Completable.subscribeDefault(): Disposable {
    return IOScheduler.subscribeOnIO(this)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError()
}

/**
 * An error reaches handleThrowable, which logs it to CrashCollector. The error still ends the
 * subscription.
 */
fun <T> Flowable<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

fun <T> Flowable<T>.subscribeWithLogError(): Disposable =
        subscribe({}, ::handleThrowable)

fun <T> Observable<T>.subscribeWithLogError(consumer: (T) -> Unit = {}): Disposable =
        subscribe(consumer, ::handleThrowable)

fun <T> Single<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

fun <T> Maybe<T>.subscribeWithLogError(): Disposable =
        subscribe({}, ::handleThrowable)

fun <T> Maybe<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable =
        subscribe(consumer, ::handleThrowable)

// The subscription removes itself from the composite once the source finishes.
fun <T> Maybe<T>.subscribeWithLogError(composite: CompositeDisposable, consumer: (T) -> Unit): Disposable {
    // doFinally needs the cleaner while the chain is built, but the Disposable exists only after
    // subscribe returns, so it is filled in by also.
    val cleaner = DisposableCleaner()
    // doOnError logs the error, and the error then goes on to the error consumer passed to
    // subscribe.
    return doOnError(::handleThrowable)
            .doFinally { cleaner.clean(composite) }
            .subscribe(consumer, Consumer<Throwable>(CrashCollector::logException))
            .also { cleaner.disposable = it }
}

fun <T> Single<T>.subscribeWithLogError(composite: CompositeDisposable, consumer: (T) -> Unit): Disposable {
    val cleaner = DisposableCleaner()
    return doFinally { cleaner.clean(composite) }
            .subscribe(consumer, ::handleThrowable)
            .also { cleaner.disposable = it }
}

fun Completable.subscribeWithLogError(composite: CompositeDisposable): Disposable {
    val cleaner = DisposableCleaner()
    return doFinally { cleaner.clean(composite) }
            .onErrorComplete { error ->
                CrashCollector.logException(error)
                true
            }
            .subscribe(Action {}, Consumer<Throwable>(CrashCollector::logException))
            .also { cleaner.disposable = it }
}

/**
 * Any error is logged and then swallowed as completion, so the returned subscription never ends in
 * error.
 */
fun Completable.subscribeWithLogError(): Disposable =
        onErrorComplete { error ->
            CrashCollector.logException(error)
            true
        }.subscribe(Action {}, Consumer<Throwable>(CrashCollector::logException))

// Emits Unit each time the value switches from false to true.
fun Flowable<Boolean>.setupBecomeTrueFlow(emitter: FlowableEmitter<Unit>) {
    IOScheduler.subscribeOnIO(
            distinctUntilChanged()
                    .scan { prev, next ->
                        return@scan when {
                            // distinctUntilChanged means scan sees alternating values. Input
                            // false, true, true, false, true reaches scan as false, true, false,
                            // true and emits Unit twice. A leading true is scan's seed and never
                            // enters the lambda, so it emits nothing. The scan output itself is
                            // thrown away, because the Unit calls are the only effect.
                            !prev && next -> {
                                emitter.onNext(Unit)
                                true
                            }
                            else -> next
                        }
                    }
    )
            .subscribeWithLogError()
            .let { emitter.setDisposable(it) }
}

/**
 * Example: 1, 2, complete gives (1, false), (2, false), (2, true), complete: the repeated last
 * element is the one marked true. An empty source only completes.
 */
fun <T> Flowable<T>.repeatLastElementBeforeComplete(): Flowable<Pair<T?, Boolean>> {
    return lift(object : FlowableOperator<Pair<T?, Boolean>, T> {

        override fun apply(observer: Subscriber<in Pair<T?, Boolean>>): Subscriber<in T> {
            return object : Subscriber<T> {

                /**
                 * hasValue is kept apart from current because T may be nullable, so a null current
                 * cannot mean "nothing seen".
                 */
                private var current: T? = null
                private var hasValue: Boolean = false

                override fun onNext(t: T) {
                    hasValue = true
                    current = t
                    observer.onNext(Pair(t, false))
                }

                override fun onError(error: Throwable) = observer.onError(error)
                override fun onComplete() {
                    if (hasValue) {
                        observer.onNext(Pair(current, true))
                    }
                    observer.onComplete()
                }

                override fun onSubscribe(s: Subscription?) = observer.onSubscribe(s)
            }
        }
    })
}

fun <T : Any> setupDelayedSequenceFlow(emitter: FlowableEmitter<T>, delayMs: Long, vararg items: T) {
    if (items.isEmpty()) {
        emitter.onComplete()
        return
    }
    // The first item goes out at once, the rest after the delay.
    emitter.onNext(items.first())
    if (items.size == 1) {
        emitter.onComplete()
    } else {
        // delay moves every item by the same amount instead of spacing them out. Items a, b, c
        // with 100 ms give a at once, then b and c together about 100 ms later.
        Flowable.fromIterable(items.drop(1))
                .delay(delayMs, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnComplete { emitter.onComplete() }
                .subscribeWithLogError(emitter::onNext)
                .let { emitter.setDisposable(it) }
    }
}

// Emits Unit each time a value above the maximum seen so far arrives.
fun <T : Comparable<T>> Flowable<T>.setupMaxValueIncreasedFlow(emitter: FlowableEmitter<Unit>) {
    IOScheduler.subscribeOnIO(
            distinctUntilChanged()
                    .scan { max, next ->
                        return@scan when {
                            // Trace for 3, 1, 5, 4, 7: 3 is the seed, 1 keeps max at 3, 5 emits, 4
                            // keeps 5, and 7 emits, for two Units. The first value never emits.
                            max >= next -> max
                            else -> {
                                emitter.onNext(Unit)
                                next
                            }
                        }
                    }
                    .onBackpressureLatest()
    )
            .subscribeWithLogError()
            .let { emitter.setDisposable(it) }
}

// Emits Unit each time a value is greater than the one before it.
fun <T : Comparable<T>> Flowable<T>.setupValueIncreasedFlow(emitter: FlowableEmitter<Unit>) {
    IOScheduler.subscribeOnIO(
            distinctUntilChanged()
                    .scan { prev, next ->
                        return@scan when {
                            // This compares with the previous value, not the maximum. For 5, 1, 3,
                            // the 3 emits here because 3 > 1, while setupMaxValueIncreasedFlow
                            // stays silent because 3 < 5.
                            prev >= next -> next
                            else -> {
                                emitter.onNext(Unit)
                                next
                            }
                        }
                    }
                    .onBackpressureLatest()
    )
            .subscribeWithLogError()
            .let { emitter.setDisposable(it) }
}

/**
 * Items pass through until the first one that matches condition, which is emitted before the
 * stream completes. For example, { it > 2 } over 1, 3, 4 gives 1, 3 and then completion.
 */
fun <T> Flowable<T>.conditionalComplete(condition: (T) -> Boolean): Flowable<T> {

    return lift(object : FlowableOperator<T, T> {

        override fun apply(observer: Subscriber<in T>): Subscriber<in T> {
            return object : Subscriber<T> {

                private var upstream: Subscription? = null
                private var done = false

                override fun onNext(t: T) {
                    // Items can still arrive after cancel, and done drops them.
                    if (done) return
                    when (condition.invoke(t)) {
                        true -> {
                            done = true
                            // Cancelling first stops upstream before the final item and completion
                            // go downstream.
                            upstream?.cancel()
                            observer.onNext(t)
                            observer.onComplete()
                        }
                        else -> {
                            observer.onNext(t)
                        }
                    }
                }

                override fun onError(error: Throwable) = observer.onError(error)
                override fun onComplete() {
                    // When the condition already completed downstream, a later upstream completion
                    // is not forwarded a second time.
                    if (!done) observer.onComplete()
                }
                override fun onSubscribe(s: Subscription?) {
                    upstream = s
                    // The upstream Subscription goes straight downstream, so downstream requests
                    // and cancels reach the source directly.
                    observer.onSubscribe(s)
                }
            }
        }
    })
}

fun Disposable.storeToComposite(composite: CompositeDisposable) {
    composite.add(this)
}

@JvmField
val LOG_THROWABLE: Consumer<Throwable> = Consumer { throwable -> CrashCollector.logException(throwable) }

@JvmField
val IGNORE_THROWABLE: Consumer<Throwable> = Consumer { }

/**
 * This subscribes at once on the calling thread and feeds every value into the processor.
 * Disposing the composite stops that feeding. A null default means the processor starts empty, and
 * upstream errors are logged instead of reaching the processor.
 */
fun <T> Flowable<T>.toBehaviourProcessor(proxySubscriptionHandler: CompositeDisposable, defaultProcessorValue: T? = null): BehaviorProcessor<T> {
    val behaviourProcessor: BehaviorProcessor<T> = if (defaultProcessorValue != null) {
        BehaviorProcessor.createDefault<T>(defaultProcessorValue)
    } else {
        BehaviorProcessor.create<T>()
    }
    subscribeWithLogError(behaviourProcessor::onNext)
            .storeToComposite(proxySubscriptionHandler)
    return behaviourProcessor
}

// Adds the default value when the processor holds no value yet.
fun <T : Any> BehaviorProcessor<T>.defaultWhileEmpty(default: T): Flowable<T> =
        mergeWith(MaybeSource<T> { observer ->
            if (this.hasValue()) {
                // hasValue is checked when each subscriber subscribes. If the processor already
                // holds 5, only the replayed 5 comes out, while an empty processor yields the
                // default first and then any later values.
                observer.onComplete()
            } else {
                observer.onSuccess(default)
            }
        })

/**
 * The action runs on the given scheduler after the timer. Disposing the result before then stops
 * it from running. An exception thrown by action goes to RxJavaPlugins.onError, not to the error
 * consumer.
 */
fun runAfterDelay(
        delay: Long,
        timeUnit: TimeUnit = TimeUnit.SECONDS,
        scheduler: Scheduler = IOScheduler.ioScheduler(),
        action: () -> Unit
): Disposable =
        Completable.timer(delay, timeUnit, scheduler)
                .subscribe(
                        { action() },
                        Consumer<Throwable>(CrashCollector::logException)
                )

/**
 * The default scheduler here is Schedulers.io(), not IOScheduler. An exception from block is
 * logged and then completes the stream.
 */
fun runOnIo(scheduler: Scheduler = Schedulers.io(), block: () -> Unit): Disposable =
        Completable.fromAction(block)
                .subscribeOn(scheduler)
                .subscribeWithLogError()

/**
 * subscribeOn puts the block on UIScheduler's UI thread, whatever thread calls this.
 */
fun runOnMainThread(block: () -> Unit): Disposable =
        Completable.fromAction(block)
                .subscribeOn(UIScheduler.uiThread())
                .subscribeWithLogError()

fun <T> justOrEmptyMaybe(element: T?): Maybe<T> =
        when (element) {
            null -> Maybe.empty()
            else -> Maybe.just(element)
        }

/**
 * tryOnError returns false when the downstream has already gone. The exception is then passed to
 * the global RxJavaPlugins handler so it is not lost.
 */
fun <T> SingleEmitter<T>.onErrorIfNotDisposed(it: Exception) {
    if (!isDisposed) {
        if (!tryOnError(it)) {
            RxJavaPlugins.onError(it)
        }
    }
}

fun handleThrowable(th: Throwable) {
    CrashCollector.logException(th)
}

/**
 * On the JVM this extension and the top-level handleThrowable(Throwable) would both become static
 * handleThrowable(Throwable), so one of them needs another name.
 */
@JvmName("handleThrowableOf")
fun Throwable.handleThrowable() = handleThrowable(this)
