/*
 * Holds the latest payment method codes in a BehaviorProcessor and forwards every server call to
 * IBillingServerDataSource. storeAvailableMethods publishes a list. After that,
 * getAvailableMethods returns the list and getAvailableMethodsFlow replays it to each new
 * subscriber. Until the first store, getAvailableMethods returns null. The listen and request
 * methods pass results straight through and store nothing, so a caller must feed any list it wants
 * kept into storeAvailableMethods.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.domain.IBillingRepository
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class BillingRepositoryImpl(
    private val serverDataSource: IBillingServerDataSource
) : IBillingRepository {

    /**
     * Replays only the most recent list to each new subscriber.
     */
    private val availablePaymentMethodsProcessor = BehaviorProcessor.create<List<String>>()

    override fun getAvailableMethods(): List<String>? {
        return availablePaymentMethodsProcessor.value
    }

    override fun getAvailableMethodsFlow(): Flowable<List<String>> {
        return availablePaymentMethodsProcessor
    }

    override fun listenPaymentMethodsAvailability(): Flowable<List<String>> {
        return serverDataSource.listenPaymentMethodsAvailability()
    }

    override fun requestLeaveWalletWithoutPurchase(
        params: LeaveWalletRequestParams
    ): Maybe<Result<Boolean>> {
        return serverDataSource.requestLeaveWalletWithoutPurchase(
            params
        )
    }

    override fun requestPaymentMethodsAvailability(
        loginCounterAfterInstall: Long,
        loginCounterAfterUpdate: Long
    ): Maybe<PaymentMethodsAvailabilityResponse> {
        return serverDataSource.requestPaymentMethodsAvailability(
            loginCounterAfterInstall,
            loginCounterAfterUpdate
        )
    }

    override fun storeAvailableMethods(list: List<String>) {
        var availableMethods = list
        // When YOOKASSA is offered, the QIWI code is added to the list before it is published.
        if (availableMethods.contains(InAppPurchaseService.YOOKASSA.code)) {
            // For example, [YOOKASSA] becomes [YOOKASSA, QIWI], and a list without YOOKASSA is
            // published unchanged. QIWI is appended even if it is already in the list.
            availableMethods = availableMethods + InAppPurchaseService.QIWI.code
        }
        availablePaymentMethodsProcessor.onNext(availableMethods)
    }
}
