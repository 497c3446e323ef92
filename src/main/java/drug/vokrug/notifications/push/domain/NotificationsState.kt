/*
 * Serializable record of old and new notifications with images, the type to update, and a heads-up
 * flag.
 */
package drug.vokrug.notifications.push.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsState(
    val old: List<NotificationDataWithImages>,
    @SerialName("new")
    val new: List<NotificationDataWithImages>,
    val typeToUpdate: String,
    val headsUp: Boolean
)
