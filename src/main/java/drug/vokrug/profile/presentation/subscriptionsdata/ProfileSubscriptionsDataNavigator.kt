/*
 * Maps each intent to a navigation call. Subscriber and subscription lists open through the
 * subscriptions navigator, friends open through the main screen navigator with the fixed string
 * "Profile", and Undefined does nothing.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import androidx.fragment.app.FragmentActivity
import com.lannetia.subscriptions.ISubscriptionsNavigator
import drug.vokrug.IMainScreenNavigator

class ProfileSubscriptionsDataNavigator(
    private val mainScreenNavigator: IMainScreenNavigator,
    private val subscriptionsNavigator: ISubscriptionsNavigator
) {
    fun handleIntent(intent: ProfileSubscriptionsIntent, activity: FragmentActivity?) {
        // With no activity to navigate from, every intent, including a real open request, is
        // silently dropped.
        activity ?: return
        when (intent) {
            is ProfileSubscriptionsIntent.OpenSubscribers -> subscriptionsNavigator.openSubscribers(activity)
            is ProfileSubscriptionsIntent.OpenSubscriptions -> subscriptionsNavigator.openSubscriptions(activity)
            is ProfileSubscriptionsIntent.OpenFriends -> mainScreenNavigator.openFriendsFragment(activity, "Profile")
            is ProfileSubscriptionsIntent.Undefined -> {
                /* no-op */
            }
        }
    }
}
