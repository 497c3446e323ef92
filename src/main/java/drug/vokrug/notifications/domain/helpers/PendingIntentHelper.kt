/*
 * Builds the broadcast PendingIntent fired when a notification is tapped, carrying its type, user,
 * ids, bundle and push type as extras for the entry class. Most details come from the child data
 * when present, while the group flag and request code come from the parent.
 */
package drug.vokrug.notifications.domain.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import drug.vokrug.notifications.domain.NotificationData
import drug.vokrug.notifications.domain.isGroupNotification

class PendingIntentHelper(private val context: Context, private val notificationEntryClazz: Class<*>) {

    /**
     * Если сообщение имеет children, то на них будет идти переход по нажатию
     */
    fun buildPendingIntent(nd: NotificationData): PendingIntent {
        val intent = Intent(context, notificationEntryClazz)
        intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_TYPE_EXTRA", nd.childOrThis.type)
        // A missing user is sent as user id 0.
        intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_USER_ID_EXTRA", nd.childOrThis.user?.userId ?: 0L)
        intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_UNIQUE_ID_EXTRA", nd.childOrThis.uniqueId)
        intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_ID_EXTRA", nd.childOrThis.notificationId)
        // The group flag is taken from the parent, not from the child.
        intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_GROUP_EXTRA", nd.isGroupNotification)
        nd.childOrThis.bundle?.let { intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_BUNDLE_EXTRA", it) }
        // The push type extra is only added for notifications that came from a push.
        if (nd.childOrThis.fromPush) {
            intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_PUSH_TYPE", nd.childOrThis.pushType)
        }

        // The parent id is the request code, and FLAG_UPDATE_CURRENT replaces the extras of any
        // existing PendingIntent for that id. The newest child's details therefore win.
        return PendingIntent.getBroadcast(
            context,
            nd.notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Falls back to the notification itself when it has no child data.
     */
    private val NotificationData.childOrThis: NotificationData get() = childData ?: this
}
