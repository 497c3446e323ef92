/*
 * Bundles an Android notification with its integer id and app-notification flag.
 */
package drug.vokrug.notifications.domain

import android.app.Notification

data class NotificationInfo(
    val notificationId: Int,
    val notification: Notification,
    val isAppNotification: Boolean
)
