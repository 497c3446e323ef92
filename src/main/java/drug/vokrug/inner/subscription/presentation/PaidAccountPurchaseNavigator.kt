/*
 * Starts the payment for one paid account option: it logs the purchase event, then asks the shared
 * paid action navigator to run a PAY_ACCOUNT payment whose executor carries the subscription id
 * and the chosen duration.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.PaidService
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.domain.InnerSubscriptionPurchaseExecutor
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics

class PaidAccountPurchaseNavigator {

    fun makePurchase(activity: FragmentActivity, purchaseOption: PurchaseOption, subscriptionId: Long) {
        UnifyStatistics.clientPurchaseBizAcc(purchaseOption.duration, subscriptionId)
        // With no navigator it returns quietly, after the statistics event has already been
        // logged.
        val paidActionNavigator = Components.getPaidActionNavigator() ?: return
        paidActionNavigator.executePaidAction(
            activity,
            PaidService(PaidService.Type.PAY_ACCOUNT.code, purchaseOption.cost.toInt()),
            Statistics.PaymentActions.payAccount,
            InnerSubscriptionPurchaseExecutor(subscriptionId, purchaseOption.duration),
            null,
            false,
            false,
            "paid_account"
        )
    }
}
