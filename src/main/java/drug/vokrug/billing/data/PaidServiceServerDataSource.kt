/*
 * Fetches the paid service list with server command 60 and publishes each outcome as a Result.
 * requestServices signals requestProcessor, and the subscription built at construction turns each
 * signal into a request on the IO scheduler. Its success or failure lands in paidServiceProcessor
 * until destroy disposes the subscription.
 */
package drug.vokrug.billing.data

import io.reactivex.disposables.Disposable
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.subscribeWithLogError
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@NetworkScope
class PaidServiceServerDataSource(val serverDataSource: IServerDataSource) : IPaidServiceServerDataSource, IDestroyable {
    private val requestProcessor = BehaviorProcessor.create<Unit>()

    private val paidServiceProcessor = BehaviorProcessor.create<Result<List<PaidService>>>()
    override val paidServices: Flowable<Result<List<PaidService>>> get() = paidServiceProcessor

    // every requestServices() call triggers one server request
    private val requestDisposable: Disposable = IOScheduler.subscribeOnIO(requestProcessor)
        .flatMapMaybe({
            // Requests run with unlimited concurrency. A failure is published as Result.failure
            // and then swallowed, so later signals still get served.
            IOScheduler.subscribeOnIO(serverDataSource.request(60, arrayOf()))
                .doOnError { paidServiceProcessor.onNext(Result.failure(it)) }
                .onErrorComplete()
        }, false, Int.MAX_VALUE)
        .subscribeWithLogError {
            paidServiceProcessor.onNext(runCatching { getPaidServices((it[0] as Array<Any>).map { service -> service as Array<String> }) })
        }

    override fun destroy() {
        requestDisposable.dispose()
    }
    override fun requestServices() {
        requestProcessor.onNext(Unit)
    }

    /**
     * Each row uses only positions 0, 4 and 7. first throws if no DvCurrency matches, and
     * runCatching above turns that into a failure.
     */
    private fun getPaidServices(rawData: List<Array<String>>): List<PaidService> =
            rawData.map { serviceArray ->
                PaidService(serviceArray[0], serviceArray[4].toInt(), DvCurrency.values().first { it.code == serviceArray[7].toLong() })
            }
}
