/*
 * Single source contract: returns a Maybe with a NotificationListAnswer for one notification type;
 * the repository forwards its requests straight here.
 */
package drug.vokrug.notification.data.datasource

import drug.vokrug.content.NotificationType
import drug.vokrug.notification.data.entity.NotificationListAnswer

import io.reactivex.Maybe

interface INotificationCenterDataSource {

    fun requestContentListForNotificationType(type: NotificationType): Maybe<NotificationListAnswer>
}
