/*
 * Pairs notification data with the Flowable streams of its two images.
 */
package drug.vokrug.notifications.push.domain

data class NotificationDataWithImageFlows(
    val notificationData: NotificationData,
    val imageFlows: NotificationImageFlows
)
