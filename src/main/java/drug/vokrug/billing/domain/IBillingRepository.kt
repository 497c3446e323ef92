package drug.vokrug.billing.domain

import drug.vokrug.billing.data.LeaveWalletRequestParams
import drug.vokrug.billing.data.PaymentMethodsAvailabilityResponse
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBillingRepository {
    fun getAvailableMethodsFlow(): Flowable<List<String>>
    /**
     * Nullable, so callers must handle the case where no list is held.
     */
    fun getAvailableMethods(): List<String>?

    /**
     * Request the payment methods available for user.
     */
    fun requestPaymentMethodsAvailability(
        loginCounterAfterInstall: Long,
        loginCounterAfterUpdate: Long
    ): Maybe<PaymentMethodsAvailabilityResponse>

    /**
     * Store responses for further use.
     */
    fun storeAvailableMethods(availableMethods: List<String>)

    /**
     * Listen to available payment methods changes.
     */
    fun listenPaymentMethodsAvailability(): Flowable<List<String>>

    /**
     * Reports only completion or failure; no result value is returned.
     */
    fun requestLeaveWalletWithoutPurchase(params: LeaveWalletRequestParams): Maybe<Result<Boolean>>
}
