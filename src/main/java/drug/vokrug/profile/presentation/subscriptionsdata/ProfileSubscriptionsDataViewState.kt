/*
 * Holds the immutable list of items that the subscriptions row renders, with each item tying a
 * label and a count to the intent sent when it is tapped. By default the list has three entries
 * with localized names and zero counts. The companion supplies a four-item state with literal
 * labels for the design-time preview.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import androidx.compose.runtime.Stable
import drug.vokrug.L10n
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
data class ProfileSubscriptionsDataViewState(
    val items: ImmutableList<SubscriptionsDataItem> = persistentListOf(
        SubscriptionsDataItem(
            name = L10n.localize("friends"),
            value = 0,
            intent = ProfileSubscriptionsIntent.OpenFriends
        ),
        SubscriptionsDataItem(
            name = L10n.localize("subscribers_count"),
            value = 0,
            intent = ProfileSubscriptionsIntent.OpenSubscribers
        ),
        SubscriptionsDataItem(
            name = L10n.localize("subscriptions_count"),
            value = 0,
            intent = ProfileSubscriptionsIntent.OpenSubscriptions
        )
    )
) {
    companion object {
        /**
         * Used only by the screen preview; the first two items both carry OpenFriends, so they
         * send the same intent when tapped.
         */
        fun preview(): ProfileSubscriptionsDataViewState =
            ProfileSubscriptionsDataViewState(
                items = persistentListOf(
                    SubscriptionsDataItem(
                        name = "Рейтинг",
                        value = 0,
                        intent = ProfileSubscriptionsIntent.OpenFriends
                    ),
                    SubscriptionsDataItem(
                        name = "Друзья",
                        value = 0,
                        intent = ProfileSubscriptionsIntent.OpenFriends
                    ),
                    SubscriptionsDataItem(
                        name = "Подписчики",
                        value = 0,
                        intent = ProfileSubscriptionsIntent.OpenSubscribers
                    ),
                    SubscriptionsDataItem(
                        name = "Подписки",
                        value = 0,
                        intent = ProfileSubscriptionsIntent.OpenSubscriptions
                    )
                )
            )
    }
}
