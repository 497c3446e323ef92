/*
 * Pairs notification data with two image states, held together as one Pair.
 */
package drug.vokrug.notifications.domain

import kotlin.Pair

data class NotificationDataWithImages(
    val notificationData: NotificationData,
    val images: Pair<NotificationImageState, NotificationImageState>,
)
