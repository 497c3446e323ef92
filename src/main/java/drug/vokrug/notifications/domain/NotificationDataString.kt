/*
 * Holds one notification text; id defaults to creation time in epoch milliseconds.
 */
package drug.vokrug.notifications.domain

import java.util.Date

data class NotificationDataString(
    val text: String,
    val id: Long = Date().time
)
