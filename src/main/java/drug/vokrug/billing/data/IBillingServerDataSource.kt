package drug.vokrug.billing.data

import yl.h
import yl.m_2

/**
 * Server calls for payment-method availability and leaving the wallet.
 */
interface IBillingServerDataSource {

    fun listenPaymentMethodsAvailability(): h<List<String>>

    /**
     * Failures come back as Result.failure rather than as a thrown error.
     */
    fun requestLeaveWalletWithoutPurchase(
        params: LeaveWalletRequestParams
    ): m_2<Result<Boolean>>

    fun requestPaymentMethodsAvailability(
        loginCounterAfterInstall: Long,
        loginCounterAfterUpdate: Long
    ): m_2<PaymentMethodsAvailabilityResponse>
}
