/*
 * Contract for notification center data. It covers a request per notification type, a per-type
 * local content cache with add, get and reset, and one stream of has-more flags keyed by type.
 */
package drug.vokrug.notification.data

import drug.vokrug.content.IContent
import drug.vokrug.content.NotificationType
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notification.data.entity.NotificationListAnswer

import io.reactivex.Flowable
import io.reactivex.Maybe

interface INotificationCenterRepository: IDestroyable {

    /**
     * Returns a Maybe, so a caller must subscribe to receive the answer.
     */
    fun requestContentForNotificationType(type: NotificationType): Maybe<NotificationListAnswer>

    fun addContentForNotificationType(notificationType: NotificationType, content: List<IContent>)

    fun getContentForNotificationType(notificationType: NotificationType): List<IContent>

    fun resetContentForNotificationType(notificationType: NotificationType)

    fun setHasMoreContent(notificationType: NotificationType, hasMore: Boolean)

    /**
     * Emits pairs for all types on one stream; subscribers filter by the type they show.
     */
    fun getHasMoreContentFlow(): Flowable<Pair<NotificationType, Boolean>>
}
