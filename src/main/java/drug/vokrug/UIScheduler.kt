package drug.vokrug

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The main-thread counterpart of IOScheduler: the companion is itself a Scheduler that runs its
 * work on the Android main thread, and its extension helpers move the observation of each Rx type
 * there. Overloads for the io.reactivex.rxjava3 types do the same for streams of RxJava 3.
 */
class UIScheduler {
    /**
     * The companion is itself a Scheduler, so UIScheduler can be passed wherever a Scheduler is
     * taken.
     */
    companion object : Scheduler() {

        /**
         * Returns AndroidSchedulers.mainThread(), the scheduler the extensions observe on.
         */
        @JvmStatic
        fun uiThread(): Scheduler = AndroidSchedulers.mainThread()

        /**
         * Workers come from the main-thread scheduler, so scheduled work runs on the main looper.
         */
        override fun createWorker(): Worker = uiThread().createWorker()

        @JvmStatic
        fun Completable.observeOnUI(): Completable = observeOn(uiThread())
        @JvmStatic
        fun <ValueType> Flowable<ValueType>.observeOnUI(): Flowable<ValueType> = observeOn(uiThread())
        @JvmStatic
        fun <ValueType> Maybe<ValueType>.observeOnUI(): Maybe<ValueType> = observeOn(uiThread())
        @JvmStatic
        fun <ValueType> Observable<ValueType>.observeOnUI(): Observable<ValueType> = observeOn(uiThread())
        @JvmStatic
        fun <ValueType> Single<ValueType>.observeOnUI(): Single<ValueType> = observeOn(uiThread())

        /**
         * RxJava 3 types take only an RxJava 3 Scheduler, so these use the RxJava 3 main-thread
         * scheduler.
         */
        @JvmStatic
        fun io.reactivex.rxjava3.core.Completable.observeOnUI(): io.reactivex.rxjava3.core.Completable =
            observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Flowable<ValueType>.observeOnUI(): io.reactivex.rxjava3.core.Flowable<ValueType> =
            observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Maybe<ValueType>.observeOnUI(): io.reactivex.rxjava3.core.Maybe<ValueType> =
            observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Observable<ValueType>.observeOnUI(): io.reactivex.rxjava3.core.Observable<ValueType> =
            observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        @JvmStatic
        fun <ValueType : Any> io.reactivex.rxjava3.core.Single<ValueType>.observeOnUI(): io.reactivex.rxjava3.core.Single<ValueType> =
            observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // Call forms that take the source as an argument, UIScheduler.observeOnUI(source), as
        // some callers write them; each does what the extension of the same name does.
        @JvmName("observeOnUIOf")
        fun observeOnUI(source: Completable): Completable = source.observeOnUI()
        /**
         * The extension compiles to observeOnUI(source) with the same JVM signature. The distinct
         * JVM name avoids the clash.
         */
        @JvmName("observeOnUIOf")
        fun <ValueType> observeOnUI(source: Flowable<ValueType>): Flowable<ValueType> = source.observeOnUI()
        @JvmName("observeOnUIOf")
        fun <ValueType> observeOnUI(source: Maybe<ValueType>): Maybe<ValueType> = source.observeOnUI()
        @JvmName("observeOnUIOf")
        fun <ValueType> observeOnUI(source: Observable<ValueType>): Observable<ValueType> = source.observeOnUI()
        @JvmName("observeOnUIOf")
        fun <ValueType> observeOnUI(source: Single<ValueType>): Single<ValueType> = source.observeOnUI()
    }
}
