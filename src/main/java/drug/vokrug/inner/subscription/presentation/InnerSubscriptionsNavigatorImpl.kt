/*
 * Opens the paid account screen by handing the request id to PaidAccountActivity.start.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.annotations.UserScope

/**
 * One instance per user scope, so it lives only as long as that scope.
 */
@UserScope
class InnerSubscriptionsNavigatorImpl : InnerSubscriptionsNavigator {

    override fun showPaidAccountScreen(activity: FragmentActivity, subscriptionRequestId: Long) {
        PaidAccountActivity.start(activity, subscriptionRequestId)
    }
}
