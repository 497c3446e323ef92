/*
 * Implements the subscriptions navigator. Each method first logs a statistics event tagged with
 * the "Profile" source, then opens SubscriptionsActivity with a localized title. The subscribers
 * screen uses the SUBSCRIBERS type and the follows screen uses the FOLLOWS type.
 */
package drug.vokrug.subscriptions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.lannetia.subscriptions.ISubscriptionsNavigator
import com.lannetia.subscriptions.presentation.SubscriptionsFragment

import drug.vokrug.L10n
import drug.vokrug.stats.UnifyStatistics

@StabilityInferred(parameters = 0)
class SubscriptionsNavigator : ISubscriptionsNavigator {
    override fun openSubscribersScreen(context: FragmentActivity) {
        UnifyStatistics.clientSubscribersScreen("Profile")
        SubscriptionsActivity.create(context, SubscriptionsFragment.Type.SUBSCRIBERS, L10n.localize("subscribers_title"))
    }

    override fun openSubscriptionsScreen(context: FragmentActivity) {
        UnifyStatistics.clientSubscriptionsScreen("Profile")
        SubscriptionsActivity.create(context, SubscriptionsFragment.Type.FOLLOWS, L10n.localize("follows_title"))
    }
}
