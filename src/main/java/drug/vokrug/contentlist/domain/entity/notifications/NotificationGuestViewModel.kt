/*
 * Guest notification item that forwards every constructor value unchanged to the base class. It
 * reports NotificationType.GUEST, which the base class folds into its type() key.
 */
package drug.vokrug.contentlist.domain.entity.notifications

import drug.vokrug.content.NotificationType
import drug.vokrug.user.User

class NotificationGuestViewModel(
    notificationId: Long,
    timestamp: Long,
    aggregateCounter: Long,
    userList: List<User>,
    postsId: List<Long>,
    message: String
) : NotificationBaseViewModel(notificationId, timestamp, aggregateCounter, userList, postsId, message) {

    override val notificationType: NotificationType
        get() = NotificationType.GUEST
}
