/*
 * Serializable pairing of notification data with two image states held as plain values, not
 * Flowables.
 */
package drug.vokrug.notifications.push.domain

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDataWithImages(
    val notificationData: NotificationData,
    val images: Pair<NotificationImageState, NotificationImageState>
)
