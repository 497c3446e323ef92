/*
 * Entry point other code uses to open the paid account screen.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

interface InnerSubscriptionsNavigator {

    fun showPaidAccountScreen(activity: FragmentActivity, subscriptionRequestId: Long)
}
