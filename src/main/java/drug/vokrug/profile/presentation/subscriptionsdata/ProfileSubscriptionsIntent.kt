/*
 * Closed set of singleton profile subscription actions, so a when over them can be exhaustive;
 * @Stable marks them stable for Compose.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import androidx.compose.runtime.Stable

@Stable
sealed class ProfileSubscriptionsIntent {
    data object OpenSubscribers: ProfileSubscriptionsIntent()

    data object OpenSubscriptions: ProfileSubscriptionsIntent()

    data object OpenFriends: ProfileSubscriptionsIntent()

    data object Undefined: ProfileSubscriptionsIntent()
}
