/*
 * Keeps notification content per NotificationType and forwards list requests to the injected data
 * source. Requested content is not cached automatically: callers must pass results to
 * addContentForNotificationType themselves. Has-more flags go out through one BehaviorProcessor
 * shared by all types.
 */
package drug.vokrug.notification.data

import drug.vokrug.content.IContent
import drug.vokrug.content.NotificationType
import drug.vokrug.notification.data.datasource.INotificationCenterDataSource
import drug.vokrug.notification.data.entity.NotificationListAnswer

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

class NotificationCenterRepository @Inject constructor(
    private val notificationCenterDataSource: INotificationCenterDataSource
) : INotificationCenterRepository {

    /**
     * Each type maps to one growing ArrayList, created on the first add for that type.
     */
    private val contentCache = ConcurrentHashMap<NotificationType, ArrayList<IContent>>()
    /**
     * A BehaviorProcessor replays only the latest pair overall. If GAME is set after SHOP, a new
     * subscriber receives only the GAME pair.
     */
    private val hasMoreContentForNotificationType: BehaviorProcessor<Pair<NotificationType, Boolean>> = BehaviorProcessor.create()

    override fun requestContentForNotificationType(type: NotificationType): Maybe<NotificationListAnswer> {
        return notificationCenterDataSource.requestContentListForNotificationType(type)
    }

    /**
     * Appends without removing duplicates. Adding [a, b] and then [c] gives [a, b, c], and adding
     * the same request's result twice stores each entry twice.
     */
    override fun addContentForNotificationType(notificationType: NotificationType, content: List<IContent>) {
        if (contentCache.containsKey(notificationType)) {
            contentCache[notificationType]?.addAll(content)
        } else {
            contentCache[notificationType] = ArrayList(content)
        }
    }

    override fun getContentForNotificationType(notificationType: NotificationType): List<IContent> {
        // Returns the cached list itself, so later add or reset calls show through the returned
        // reference.
        return contentCache[notificationType] ?: emptyList()
    }

    override fun resetContentForNotificationType(notificationType: NotificationType) {
        // Empties the list in place but keeps its key, so the next add appends to that emptied
        // list. A type never added stays absent.
        contentCache[notificationType]?.clear()
    }

    override fun setHasMoreContent(notificationType: NotificationType, hasMore: Boolean) {
        hasMoreContentForNotificationType.onNext(notificationType to hasMore)
    }

    override fun getHasMoreContentFlow(): Flowable<Pair<NotificationType, Boolean>> = hasMoreContentForNotificationType

    /**
     * Only the cache is cleared; the processor keeps its latest pair.
     */
    override fun destroy() {
        contentCache.clear()
    }

}
