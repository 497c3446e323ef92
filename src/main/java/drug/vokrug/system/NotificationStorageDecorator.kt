package drug.vokrug.system

import drug.vokrug.INotificationStorageDecorator
import drug.vokrug.objects.system.FriendshipRequestNotification
import drug.vokrug.objects.system.Notification

/**
 * The user graph's way into the app-wide NotificationStorage, for the friendship-request kind.
 */
class NotificationStorageDecorator : INotificationStorageDecorator {

    override fun removeFriendshipNotification(userId: Long) {
        // This goes through the singleton, so whichever graph calls it acts on the one app-wide
        // storage.
        NotificationStorage.getInstance().removeFriendshipRequestNotificationByUserId(userId)
    }

    companion object {
        /**
         * The senders of the friendship requests among the notifications; other kinds are skipped.
         */
        fun mapNotificationsToUserIds(notifications: List<Notification>): Set<Long> =
            notifications
                .filterIsInstance<FriendshipRequestNotification>()
                .mapNotNull { it.userId }
                .toSet()
    }
}
