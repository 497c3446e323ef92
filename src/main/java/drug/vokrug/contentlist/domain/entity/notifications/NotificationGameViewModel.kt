/*
 * Game notification item that carries only an id, a timestamp and a message. The counter is fixed
 * at 0 and both lists are empty.
 */
package drug.vokrug.contentlist.domain.entity.notifications

import drug.vokrug.content.NotificationType

class NotificationGameViewModel(
    notificationId: Long,
    timestamp: Long,
    message: String
) : NotificationBaseViewModel(notificationId, timestamp, 0L, emptyList(), emptyList(), message) {

    override val notificationType: NotificationType
        get() = NotificationType.GAME
}
