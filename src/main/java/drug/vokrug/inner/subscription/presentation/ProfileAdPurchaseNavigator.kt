/*
 * Starts the paid flow for one chosen profile ad option. It first records a purchase statistic
 * with the option's duration and the AD subscription type id. It then hands the paid action
 * navigator a PaidService built from the option's cost, plus an InnerSubscriptionPurchaseExecutor
 * for that type and duration.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.billing.PaidService
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.domain.InnerSubscriptionPurchaseExecutor
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics

class ProfileAdPurchaseNavigator : ProfileAdNavigator() {

    fun makePurchase(activity: FragmentActivity, purchaseOption: PurchaseOption) {
        val type = SubscriptionType.AD
        UnifyStatistics.clientPurchaseBizAcc(purchaseOption.duration, type.id)
        // The statistic has already been recorded at this point, so it is logged even when no paid
        // action navigator exists and the purchase silently never starts.
        val navigator = Components.getPaidActionNavigator() ?: return
        navigator.executePaidAction(
            activity, PaidService(
                PaidService.Type.PAY_ACCOUNT.code, purchaseOption.cost.toInt(),
                titleL10nKey = "billing_profile_ad_description", subtitleL10nKey = "billing_default_subdescription"
            ), Statistics.PaymentActions.payAccount, InnerSubscriptionPurchaseExecutor(type.id, purchaseOption.duration), null, true, true, "paid_account"
        )
    }
}
