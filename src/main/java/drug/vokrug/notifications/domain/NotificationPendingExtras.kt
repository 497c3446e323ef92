/*
 * Holds the string keys for notification extras and two action names, each prefixed with the
 * package path.
 */
package drug.vokrug.notifications.domain

/**
 * The class has no members of its own; callers use only the constants in its companion object.
 */
class NotificationPendingExtras {
    companion object {
        /**
         * These are const val, so their values are copied into callers when compiled, and callers
         * must be rebuilt after any change.
         */
        const val NOTIFICATION_ID_EXTRA = "drug.vokrug.notifications.domain.NOTIFICATION_ID_EXTRA"
        const val NOTIFICATION_UNIQUE_ID_EXTRA = "drug.vokrug.notifications.domain.NOTIFICATION_UNIQUE_ID_EXTRA"
        const val NOTIFICATION_TYPE_EXTRA = "drug.vokrug.notifications.domain.NOTIFICATION_TYPE_EXTRA"
        const val NOTIFICATION_USER_ID_EXTRA = "drug.vokrug.notifications.domain.NOTIFICATION_USER_ID_EXTRA"
        const val NOTIFICATION_BUNDLE_EXTRA = "drug.vokrug.notifications.domain.NOTIFICATION_BUNDLE_EXTRA"
        const val NOTIFICATION_GROUP_EXTRA = "drug.vokrug.notifications.domain.NOTIFICATION_GROUP_EXTRA"

        const val DISMISS_NOTIFICATION_ACTION = "drug.vokrug.notifications.domain.DISMISS_NOTIFICATION_ACTION"

        const val NOTIFICATION_PUSH_TYPE = "drug.vokrug.notifications.domain.NOTIFICATION_PUSH_TYPE"
        const val NOTIFICATION_KEY_TEXT_REPLY = "drug.vokrug.notifications.domain.NOTIFICATION_KEY_TEXT_REPLY"
    }
}
