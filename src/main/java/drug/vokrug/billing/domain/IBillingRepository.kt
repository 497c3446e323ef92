package drug.vokrug.billing.domain

import drug.vokrug.billing.data.LeaveWalletRequestParams
import io.reactivex.Completable
import io.reactivex.Flowable

interface IBillingRepository {
    val availableMethodsFlow: Flowable<List<String>>
    /**
     * Nullable, so callers must handle the case where no list is held.
     */
    val availableMethods: List<String>?

    /**
     * Request the payment methods available for user.
     */
    fun requestPaymentMethodsAvailability(
        loginCounterAfterInstall: Long,
        loginCounterAfterUpdate: Long
    ): Completable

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
    fun requestLeaveWalletWithoutPurchase(params: LeaveWalletRequestParams): Completable
}
