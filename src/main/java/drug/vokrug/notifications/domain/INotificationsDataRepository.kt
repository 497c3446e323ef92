/*
 * Declares the notification store contract: queued updates, per-type strategies, a state stream,
 * the latest list, completion and reset.
 */
package drug.vokrug.notifications.domain

import io.reactivex.Flowable

interface INotificationsDataRepository {
    fun update(update: InternalNotificationsUpdate)
    fun addStrategy(type: String, strategy: NotificationStrategy)
    fun getStrategy(type: String): NotificationStrategy?
    val strategies: Map<String, NotificationStrategy>
    val notifications: Flowable<NotificationsState>
    val currentNotifications: List<NotificationDataWithImages>
    fun destroy()
    fun cancelAll()
}
