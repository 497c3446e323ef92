/*
 * Pairs an Android Notification object with its integer notification id.
 */
package drug.vokrug.notifications.push.domain

import android.app.Notification

data class NotificationInfo constructor(
    val notificationId: Int,
    val notification: Notification
)
