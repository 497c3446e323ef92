/*
 * Fetches SMS payment services and paid services from the server and parses them into lists. Each
 * requestServices call pushes into requestProcessor, whose subscription made in init runs one
 * server request on the io scheduler. That request sends a Result to both list processors, on
 * success or failure. The list processors are BehaviorProcessors, so a subscriber gets the latest
 * Result at once and then every later one. destroy ends the subscription, after which requests no
 * longer reach the server.
 */
package drug.vokrug.billing.data.sms

import android.util.Log

import drug.vokrug.billing.PaidService
import drug.vokrug.billing.data.SmsService
import drug.vokrug.crash.CrashCollector
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SmsBillingServiceServerDataSource @Inject constructor(
        val serverDataSource: IServerDataSource
    ): IPaidServiceServerDataSource, IDestroyable {

    private val requestProcessor = BehaviorProcessor.create<Unit>()
    private val smsPaymentServiceProcessor = BehaviorProcessor.create<Result<List<SmsService>>>()
    private val paidServiceProcessor = BehaviorProcessor.create<Result<List<PaidService>>>()

    private val requestDisposable: Disposable

    companion object {
        private const val SMS_AND_PAID_SERVICES = 60
    }

    init {
        Log.i("TEST_PAID_SERV", "inited")
        // flatMapMaybe does not wait for earlier requests, so two quick calls run two requests
        // whose results can arrive in either order.
        requestDisposable = requestProcessor
                .subscribeOn(Schedulers.io())
                .flatMapMaybe { _ ->
                    serverDataSource.request(SMS_AND_PAID_SERVICES)
                            .subscribeOn(Schedulers.io())
                            .doOnError {
                                // Both flows get the failure and only this request ends, so later
                                // requestServices calls still run.
                                smsPaymentServiceProcessor.onNext(Result.failure(it))
                                paidServiceProcessor.onNext(Result.failure(it))
                            }
                            .onErrorComplete()
                }
                .subscribe({
                    // The first element holds the rows, each row is an array of string fields
                    smsPaymentServiceProcessor.onNext(runCatching { getSmsServices((it[0] as Array<Any>).map { it as Array<String> }) })
                    paidServiceProcessor.onNext(runCatching { getPaidServices((it[0] as Array<Any>).map { it as Array<String> }) })
                }, { handleThrowable(it) })
    }

    override fun getSmsPaymentServices(): Flowable<Result<List<SmsService>>> {
        return smsPaymentServiceProcessor
    }

    override fun getPaidServices(): Flowable<Result<List<PaidService>>> {
        return paidServiceProcessor
    }

    override fun requestServices() {
        requestProcessor.onNext(Unit)
    }

    /**
     * Reads columns 0, 1, 2, 3, 5 and 6 of each row; a row shorter than seven fields throws, and
     * the caller's runCatching turns that into a failure.
     */
    private fun getSmsServices(rawData: List<Array<String>>) : List<SmsService> {
        val result = mutableListOf<SmsService>()
        rawData.forEach {
            val id = it[0]
            val name = it[1]
            val desc = it[2]
            // An unparsable cost does not drop the row: "12.5" gives 12.5, while "abc" is logged
            // to CrashCollector and gives 0.0.
            val cost = try {
                val tempCost = it[3].toDouble()
                tempCost
            } catch (e: NumberFormatException) {
                CrashCollector.logException(e)
                0.0
            }
            // The period uses the same fallback and becomes 0 when the text is not an integer.
            val period = try {
                val tempPeriod = it[5].toInt()
                tempPeriod
            } catch (e: NumberFormatException) {
                CrashCollector.logException(e)
                0
            }
            val currency = it[6]
            result += SmsService(id, name, desc, cost, period, currency)
        }
        return result
    }

    /**
     * Unlike getSmsServices, any bad number here throws and fails the whole list, and first throws
     * NoSuchElementException when no DvCurrency has the code in column 7.
     */
    private fun getPaidServices(rawData: List<Array<String>>) : List<PaidService> {
        val result = mutableListOf<PaidService>()
        rawData.forEach {
            val currencyId = it[7].toLong()
            result += PaidService(
                    code = it[0],
                    cost = it[4].toInt(),
                    currency = DvCurrency.values().first { it.code == currencyId })
        }
        return result
    }

    override fun destroy() {
        requestDisposable.dispose()
    }
}
