/*
 * Server billing calls used by BillingRepositoryImpl: a stream of payment method lists, a
 * leave-wallet request, and an availability request sent with two login counters.
 */
package drug.vokrug.billing.data

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBillingServerDataSource {

    fun listenPaymentMethodsAvailability(): Flowable<List<String>>

    fun requestLeaveWalletWithoutPurchase(
        params: LeaveWalletRequestParams
    ): Maybe<Result<Boolean>>

    fun requestPaymentMethodsAvailability(
        loginCounterAfterInstall: Long,
        loginCounterAfterUpdate: Long
    ): Maybe<PaymentMethodsAvailabilityResponse>
}
