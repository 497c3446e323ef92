/*
 * Contract for charging a paid service, whose result tells the caller whether the purchase
 * finished right away or a separate replenishment flow was started.
 */
package drug.vokrug.utils.payments

import android.content.Context

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics

interface IPaidActionNavigator {
    /**
     * StartedReplenishment means the charge is not yet complete when the method returns, unlike
     * Purchased.
     */
    enum class ExecutePaidActionResult {
        Purchased,
        StartedReplenishment
    }

    fun executePaidAction(context: Context,
                          service: PaidService,
                          paymentAction: Statistics.PaymentActions,
                          purchaseExecutor: IPurchaseExecutor,
                          imageId: Long?,
                          freeChargeOnReject: Boolean,
                          checkLoginCount: Boolean,
                          @UnifyStatistics.ShowWalletSourcesSource source: String): ExecutePaidActionResult
}
