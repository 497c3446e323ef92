/*
 * Pairs a labelled count and its preformatted text with the ProfileSubscriptionsIntent it carries,
 * as a Compose-stable value.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import androidx.compose.runtime.Stable

@Stable
data class SubscriptionsDataItem(
    val name: String,
    val value: Int,
    val formattedValue: String = "",
    val intent: ProfileSubscriptionsIntent
)
