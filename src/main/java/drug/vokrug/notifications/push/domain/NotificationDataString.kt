/*
 * Serializable notification text whose id defaults to the creation time in epoch milliseconds.
 */
package drug.vokrug.notifications.push.domain

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDataString(
    val text: String,
    val id: Long = System.currentTimeMillis(),
)
