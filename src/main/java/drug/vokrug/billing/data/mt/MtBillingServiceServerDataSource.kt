/*
 * Requests MT paid services from the server, turns each reply row into an MtService and folds
 * every failure into Result.failure. Errors from the request or from casting the reply therefore
 * come out as a failed Result, not as an error signal.
 */
package drug.vokrug.billing.data.mt

import drug.vokrug.billing.data.MtService
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe
import javax.inject.Inject

class MtBillingServiceServerDataSource @Inject constructor(
        val serverDataSource: IServerDataSource
) : IMtBillingServiceServerDataSource {

    override fun requestMtPaidServices(): Maybe<Result<List<MtService>>> {
        return serverDataSource
                .request(MT_PAYMENT_SERVICES)
                .map { data -> Result.success(parseAnswer((data[0] as Array<Any>).map { it as Array<String> })) }
                .onErrorReturn { Result.failure(it) }
    }

    /**
     * Each row gives the marker at index 0 and the sum at index 1; a shorter row throws, and that
     * also ends as a failure.
     */
    private fun parseAnswer(response: List<Array<String>>): List<MtService> = response.map {
        val marker = it[0]
        val sum = it[1]
        val amount = try {
            // Parsed as a float and truncated, so "99.9" becomes 99; an unparseable sum is logged
            // and becomes 0.
            sum.toFloat().toLong()
        } catch (e: NumberFormatException) {
            CrashCollector.logException(e)
            0L
        }
        val markerServer = try {
            marker.toDouble()
        } catch (e: NumberFormatException) {
            CrashCollector.logException(e)
            0.0
        }
        MtService(markerServer, amount)
    }

    companion object {
        private const val MT_PAYMENT_SERVICES = 139
    }
}
