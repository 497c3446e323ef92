/*
 * Contract for the notification state store: strategies registered by type, queued updates,
 * clearing, teardown, a synchronous snapshot and a stream of states.
 */
package drug.vokrug.notifications.push.domain

import io.reactivex.Flowable

internal interface INotificationsDataRepository {
    val strategies : Map<String, NotificationStrategy>

    fun addStrategy(type : String, strategy : NotificationStrategy)
    fun getStrategy(type : String) : NotificationStrategy?
    fun update(update : InternalNotificationsUpdate)

    fun cancelAll()
    fun destroy()

    fun getCurrentNotifications() : List<NotificationDataWithImages>
    fun getNotifications(): Flowable<NotificationsState>
}
