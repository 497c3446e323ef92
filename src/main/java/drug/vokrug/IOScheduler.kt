/*
 * Adds helpers that move RxJava streams onto the io() scheduler of their own library. There are
 * subscribeOnIO and observeOnIO extensions for each RxJava 2 stream type, subscribeOnIO alone for
 * RxJava 3, and call forms that take the stream as an argument and forward to the extension.
 * @JvmStatic on the extensions lets Java call them as static methods of IOScheduler, with the
 * stream as the first argument.
 */
package drug.vokrug

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class IOScheduler {
    companion object {
        private val scheduler = Schedulers.io()

        /**
         * Schedulers.io() returns one shared cached pool, so each call yields the same scheduler
         * rather than a new one.
         */
        fun ioScheduler(): Scheduler = Schedulers.io()

        /**
         * observeOn moves only what runs downstream of it: in source.map(f).observeOnIO().map(g),
         * g runs on an io thread while f stays on the thread that emits.
         */
        @JvmStatic
        fun Completable.observeOnIO(): Completable = observeOn(Schedulers.io())
        /**
         * subscribeOn moves the subscription and the source's work wherever it sits in the chain;
         * if several are applied, the one nearest the source wins.
         */
        @JvmStatic
        fun Completable.subscribeOnIO(): Completable = subscribeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Flowable<ValueType>.subscribeOnIO(): Flowable<ValueType> = subscribeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Flowable<ValueType>.observeOnIO(): Flowable<ValueType> = observeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Maybe<ValueType>.subscribeOnIO(): Maybe<ValueType> = subscribeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Maybe<ValueType>.observeOnIO(): Maybe<ValueType> = observeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Observable<ValueType>.subscribeOnIO(): Observable<ValueType> = subscribeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Observable<ValueType>.observeOnIO(): Observable<ValueType> = observeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Single<ValueType>.subscribeOnIO(): Single<ValueType> = subscribeOn(Schedulers.io())
        @JvmStatic
        fun <ValueType> Single<ValueType>.observeOnIO(): Single<ValueType> = observeOn(Schedulers.io())
        // Call forms that take the source as an argument, IOScheduler.subscribeOnIO(source), as
        // many callers write them; each does what the extension of the same name does.
        @JvmName("subscribeOnIOOf")
        fun subscribeOnIO(source: Completable): Completable = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType> subscribeOnIO(source: Flowable<ValueType>): Flowable<ValueType> = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType> subscribeOnIO(source: Maybe<ValueType>): Maybe<ValueType> = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType> subscribeOnIO(source: Observable<ValueType>): Observable<ValueType> = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType> subscribeOnIO(source: Single<ValueType>): Single<ValueType> = source.subscribeOnIO()
        /**
         * The same renaming, here to observeOnIOOf, avoids the same clash with the observeOnIO
         * extensions.
         */
        @JvmName("observeOnIOOf")
        fun observeOnIO(source: Completable): Completable = source.observeOnIO()
        @JvmName("observeOnIOOf")
        fun <ValueType> observeOnIO(source: Flowable<ValueType>): Flowable<ValueType> = source.observeOnIO()
        @JvmName("observeOnIOOf")
        fun <ValueType> observeOnIO(source: Maybe<ValueType>): Maybe<ValueType> = source.observeOnIO()
        @JvmName("observeOnIOOf")
        fun <ValueType> observeOnIO(source: Observable<ValueType>): Observable<ValueType> = source.observeOnIO()
        @JvmName("observeOnIOOf")
        fun <ValueType> observeOnIO(source: Single<ValueType>): Single<ValueType> = source.observeOnIO()
        // The same for streams of RxJava 3, on its own io() pool.
        @JvmStatic
        fun io.reactivex.rxjava3.core.Completable.subscribeOnIO(): io.reactivex.rxjava3.core.Completable =
            subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        /**
         * The ValueType : Any bound keeps element types non-nullable. Only the receiver's package
         * sets these apart from the RxJava 2 extensions of the same name, so the stream's own type
         * picks which one applies.
         */
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Flowable<ValueType>.subscribeOnIO(): io.reactivex.rxjava3.core.Flowable<ValueType> =
            subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Maybe<ValueType>.subscribeOnIO(): io.reactivex.rxjava3.core.Maybe<ValueType> =
            subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Observable<ValueType>.subscribeOnIO(): io.reactivex.rxjava3.core.Observable<ValueType> =
            subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Single<ValueType>.subscribeOnIO(): io.reactivex.rxjava3.core.Single<ValueType> =
            subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        /**
         * These share the JVM name subscribeOnIOOf with the RxJava 2 forms but take RxJava 3
         * types, so their signatures still differ.
         */
        @JvmName("subscribeOnIOOf")
        fun subscribeOnIO(source: io.reactivex.rxjava3.core.Completable): io.reactivex.rxjava3.core.Completable = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType : Any> subscribeOnIO(source: io.reactivex.rxjava3.core.Flowable<ValueType>): io.reactivex.rxjava3.core.Flowable<ValueType> = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType : Any> subscribeOnIO(source: io.reactivex.rxjava3.core.Maybe<ValueType>): io.reactivex.rxjava3.core.Maybe<ValueType> = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType : Any> subscribeOnIO(source: io.reactivex.rxjava3.core.Observable<ValueType>): io.reactivex.rxjava3.core.Observable<ValueType> = source.subscribeOnIO()
        @JvmName("subscribeOnIOOf")
        fun <ValueType : Any> subscribeOnIO(source: io.reactivex.rxjava3.core.Single<ValueType>): io.reactivex.rxjava3.core.Single<ValueType> = source.subscribeOnIO()
    }
}
