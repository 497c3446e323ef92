/*
 * Maps generic server commands to billing calls. Command 337 is both listened to and requested for
 * payment method codes, and command 358 is requested to leave the wallet without buying. Request
 * errors are turned into result values by onErrorReturn, so callers receive a failed result
 * instead of an error signal.
 */
package drug.vokrug.billing.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult
import io.reactivex.Flowable
import io.reactivex.Maybe

class BillingServerDataSourceImpl(
    private val serverDataSource: IServerDataSource
) : IBillingServerDataSource {

    override fun listenPaymentMethodsAvailability(): Flowable<List<String>> {
        return serverDataSource.listen(337)
            .subscribeOnIO()
            .map(::parsePaymentMethodsCommand)
    }

    /**
     * Expects element 0 to be a String array. An empty array throws IndexOutOfBoundsException, and
     * any other element type throws ClassCastException.
     */
    fun parsePaymentMethodsCommand(rawData: Array<Any>): List<String> {
        return (rawData[0] as Array<String>).toList()
    }

    override fun requestLeaveWalletWithoutPurchase(params: LeaveWalletRequestParams): Maybe<Result<Boolean>> {
        // Sends the currency code inside a nested array. Any reply maps to success(true) because
        // its body is ignored.
        return serverDataSource.request(
            358,
            arrayOf(arrayOf(params.internalCurrency.code))
        )
            .map(::toLeaveWalletResponse)
            .onErrorReturn(::toLeaveWalletErrorResult)
    }

    override fun requestPaymentMethodsAvailability(
        loginCounterAfterInstall: Long,
        loginCounterAfterUpdate: Long
    ): Maybe<PaymentMethodsAvailabilityResponse> {
        // Unlike the leave-wallet request, this one subscribes on the IO scheduler.
        return serverDataSource.request(
                337,
                arrayOf(arrayOf(loginCounterAfterInstall, loginCounterAfterUpdate))
        )
            .subscribeOnIO()
            .map(::toPaymentMethodsResponse)
            .onErrorReturn(::toPaymentMethodsErrorResponse)
    }

    private fun toPaymentMethodsResponse(os: Array<Any>): PaymentMethodsAvailabilityResponse {
        val list = parsePaymentMethodsCommand(os)
        return PaymentMethodsAvailabilityResponse(RequestResult.SUCCESS, list)
    }

    companion object {

        private fun toPaymentMethodsErrorResponse(e: Throwable): PaymentMethodsAvailabilityResponse {
            val result = e.toRequestResult()
            return PaymentMethodsAvailabilityResponse(result)
        }

        private fun toLeaveWalletResponse(os: Array<Any>): Result<Boolean> {
            return Result.success(true)
        }

        private fun toLeaveWalletErrorResult(e: Throwable): Result<Boolean> {
            return Result.failure(e)
        }
    }
}
