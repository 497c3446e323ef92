/*
 * Pairs notification data with the Flowable streams that supply its two images.
 */
package drug.vokrug.notifications.domain

data class NotificationDataWithImageFlows(
    val notificationData: NotificationData,
    val imageFlows: NotificationImageFlows,
)
