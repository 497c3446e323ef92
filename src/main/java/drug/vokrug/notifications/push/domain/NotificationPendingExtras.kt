/*
 * Groups ten string constants in the companion object of a class with no instance members, so they
 * are read as NotificationPendingExtras.NAME without creating an instance.
 */
package drug.vokrug.notifications.push.domain

class NotificationPendingExtras {

    companion object {
        /**
         * Every value is this package's name, a dot and the constant's own name, so no two values
         * are equal.
         */
        const val NOTIFICATION_BUNDLE_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_BUNDLE_EXTRA"
        const val DISMISS_NOTIFICATION_ACTION = "drug.vokrug.notifications.push.domain.DISMISS_NOTIFICATION_ACTION"
        const val NOTIFICATION_TYPE_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA"
        const val NOTIFICATION_PUSH_TYPE = "drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE"
        const val NOTIFICATION_ID_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA"
        const val NOTIFICATION_SERVER_ID = "drug.vokrug.notifications.push.domain.NOTIFICATION_SERVER_ID"

        /**
         * Being const val, these are compile-time constants that can also serve as when branches.
         */
        const val NOTIFICATION_UNIQUE_ID_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA"
        const val NOTIFICATION_USER_ID_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA"
        const val NOTIFICATION_GROUP_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_GROUP_EXTRA"
        const val NOTIFICATION_KEY_TEXT_REPLY = "drug.vokrug.notifications.push.domain.NOTIFICATION_KEY_TEXT_REPLY"
    }
}
