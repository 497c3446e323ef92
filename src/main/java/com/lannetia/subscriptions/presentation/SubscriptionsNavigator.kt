/*
 * Opens the subscriptions bottom sheet for either the subscribers or the follows list. Before
 * showing the sheet, it reports the screen opening to UnifyStatistics with the caller's stat
 * source.
 */
package com.lannetia.subscriptions.presentation

import androidx.fragment.app.FragmentActivity
import com.lannetia.subscriptions.ISubscriptionsNavigator
import drug.vokrug.stats.UnifyStatistics

class SubscriptionsNavigator : ISubscriptionsNavigator {

    override fun openSubscribers(context: FragmentActivity, statSource: String) {
        UnifyStatistics.clientSubscribersScreen(statSource)
        // Both methods show the sheet under the same tag in the activity's fragment manager and
        // differ only in the Type and the statistics call.
        SubscriptionsBottomSheetFragment.create(SubscriptionsBottomSheetFragment.Type.SUBSCRIBERS)
            .show(context.supportFragmentManager, "SubscriptionsBottomSheetFragment")
    }

    override fun openSubscriptions(context: FragmentActivity, statSource: String) {
        UnifyStatistics.clientSubscriptionsScreen(statSource)
        SubscriptionsBottomSheetFragment
            .create(SubscriptionsBottomSheetFragment.Type.FOLLOWS)
            .show(context.supportFragmentManager, "SubscriptionsBottomSheetFragment")
    }
}
