/*
 * Merges the pending notifications of one kind into the list that gets posted, picking a merge by
 * JoinTypes and, for DEFAULT, by whether the platform is at least Android N. Each join lambda
 * takes the notification list and a map from notification type to NotificationStrategy. The
 * default paths look up the strategy of the last item and fold every item into one group
 * notification through toGroupNotification. The APP and LAST_NOTIFICATION paths reduce the list to
 * its last item. getNotificationIdFunction supplies the id each join type posts under.
 */
package drug.vokrug.notifications.domain.helpers

import android.os.Build
import androidx.annotation.VisibleForTesting
import drug.vokrug.notifications.domain.JoinTypes
import drug.vokrug.notifications.domain.NotificationData
import drug.vokrug.notifications.domain.NotificationDataString
import drug.vokrug.notifications.domain.NotificationDataWithImages
import drug.vokrug.notifications.domain.NotificationStrategy
import drug.vokrug.notifications.domain.getCounterOrListCount
import drug.vokrug.notifications.domain.getNickOrTitle
import drug.vokrug.notifications.domain.isGroupNotification

object JoinFunctions {

    /**
     * Caps how many single notifications prepareListForNAndAbove appends after the group entry.
     */
    private const val MAX_SINGLE_N_ANDROID_NOTIFICATIONS = 10

    /**
     * The APP, LAST_NOTIFICATION and, from Android N, DEFAULT lambdas call list.last() and throw
     * on an empty list; the legacy path returns an empty list unchanged.
     */
    fun getJoinFunction(
        joinType: JoinTypes
    ): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        when (joinType) {
            JoinTypes.DEFAULT -> defaultJoinFunction()
            JoinTypes.APP -> appNotificationJoinFunction()
            JoinTypes.LAST_NOTIFICATION -> lastNotificationJoinFunction()
            JoinTypes.DEFAULT_LEGACY -> defaultLegacyJoinFunction()
        }

    fun getNotificationIdFunction(joinType: JoinTypes): (Int, Long) -> Int =
        when (joinType) {
            JoinTypes.DEFAULT,
            JoinTypes.DEFAULT_LEGACY -> { notifyId, userId ->
                if (userId > 0) {
                    // The user id is combined with notifyId to make a per-user id for the same
                    // notification type; e.g. userId 5 and notifyId 2 give 157.
                    userId.toInt() * 31 + notifyId
                } else {
                    // A zero or negative userId leaves the id as notifyId, so such notifications
                    // share one id per notifyId.
                    notifyId
                }
            }
            else -> { notificationId, _ -> notificationId }
        }

    /**
     * The SDK check runs once, when the function is obtained, not on every call.
     */
    private fun defaultJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        if (isCanBundledNotifications()) {
            { list: List<NotificationDataWithImages>, map -> prepareListForNAndAbove(list, map) }
        } else {
            defaultLegacyJoinFunction()
        }


    private fun defaultLegacyJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        { list, map -> prepareListForMAndBelow(list, map) }

    /**
     * Keeps only the last item, replacing its texts with the app summaries of the earlier group
     * notifications and its counter with their summed counts; its childData comes from the last
     * earlier item that produced a summary, or null if none did.
     */
    private fun appNotificationJoinFunction() = { list: List<NotificationDataWithImages>, map: Map<String, NotificationStrategy> ->
        val data = list.last()
        val texts: MutableList<NotificationDataString> = mutableListOf()
        var counterOrListCount = 0
        val childData = list
            .dropLast(1).asSequence()
            .filter { isGroupNotification(it.notificationData) }
            // collects the app summary texts and counters while keeping only notifications that have a summary
            .filter {
                // Types missing from the map, or whose strategy has no summary function, give null
                // and the item is dropped.
                val summaryForAppNotification = map[it.notificationData.type]?.summaryForAppNotification?.invoke(it.notificationData)
                if (!summaryForAppNotification.isNullOrEmpty()) {
                    texts.add(NotificationDataString(summaryForAppNotification, 0L))
                    counterOrListCount += it.notificationData.getCounterOrListCount()
                }
                !summaryForAppNotification.isNullOrEmpty()
            }
            .toList()
            .reversed()
            .firstOrNull()
            ?.notificationData
            ?.childData
        listOf(data.copy(notificationData = data.notificationData.copy(childData = childData, counterOrListCount = counterOrListCount, texts = texts)))
    }

    /**
     * Keeps only the last item and trims its texts to the last one, or to an empty list if it had
     * none.
     */
    private fun lastNotificationJoinFunction() = { list: List<NotificationDataWithImages>, _: Map<String, NotificationStrategy> ->
        val data = list.last()
        val texts = data.notificationData.texts
        val text = texts.lastOrNull()?.let { listOf(it) } ?: listOf()
        listOf(data.copy(notificationData = data.notificationData.copy(texts = text)))
    }

    private fun isCanBundledNotifications() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @VisibleForTesting
    internal fun prepareListForMAndBelow(list: List<NotificationDataWithImages>, map: Map<String, NotificationStrategy>): List<NotificationDataWithImages> {
        return if (list.isNotEmpty()) {
            val last = list.last()
            // Only the last item's type picks the strategy, so it governs the whole group; a
            // missing type throws IllegalStateException.
            val strategy = map[last.notificationData.type] ?: error("Can't find type for notification")
            val maxCount = strategy.maxSingleNotificationsCount
            val groupedData = last.copy(
                notificationData = last.notificationData.toGroupNotification(
                    index = strategy.index,
                    list = list,
                    maxSingleNotificationsCount = maxCount,
                )
            )
            val result: MutableList<NotificationDataWithImages> = mutableListOf()
            result.add(groupedData)
            // An invisible group is followed by all the single items. For example, with maxCount 3
            // and counters 0 and 2, singleCount is 1 + 2 = 3, which is not above 3, so the result
            // is the group plus both items.
            if (groupedData.notificationData.invisible) {
                result.addAll(list)
            }
            result
        } else {
            list
        }
    }

    @VisibleForTesting
    internal fun prepareListForNAndAbove(list: List<NotificationDataWithImages>, map: Map<String, NotificationStrategy>): List<NotificationDataWithImages> {
        val last = list.last()
        val strategy = map[last.notificationData.type] ?: error("Can't find type for notification")
        // With the default max of -1 and a singleCount of at least 1 per item, the group is
        // invisible only if the last item already was.
        val groupedData = last.copy(notificationData = last.notificationData.toGroupNotification(index = strategy.index, list = list))
        // For 13 items, the first 3 are dropped, so the group is followed by the last 10.
        return listOf(groupedData) + if (list.size > MAX_SINGLE_N_ANDROID_NOTIFICATIONS) {
            list.drop(list.size - MAX_SINGLE_N_ANDROID_NOTIFICATIONS)
        } else {
            list
        }
    }

    /**
     * Builds the group entry from the receiver, with the texts and senders of every list item
     * ordered from the last item to the first. A missing text becomes an empty string, and a
     * missing user counts as sex true.
     */
    private fun NotificationData.toGroupNotification(index: Int, list: List<NotificationDataWithImages>, maxSingleNotificationsCount: Int = -1): NotificationData {
        val allInfoForMoreNewNotifications = list
            .asSequence()
            .map {
                val message = it.notificationData.texts.lastOrNull() ?: NotificationDataString("", 0L)
                val user = it.notificationData.user
                val info = it.notificationData.getNickOrTitle() to (user?.sex ?: true)
                message to info
            }
            .toList()
            .reversed()
        // reduce throws on an empty sequence, so an empty list gives the counts 0 and 0 instead.
        val (groupCount, singleCount) = list.takeIf(List<NotificationDataWithImages>::isNotEmpty)?.let {
            val groupCount = list.asSequence().map { it.notificationData.getCounterOrListCount() }.reduce { acc, cur -> acc + cur }
            // An item with a counter of zero or less counts as one; counters 0, 3 and 0 give 1 + 3
            // + 1 = 5.
            val singleCount = list.asSequence().map { if (it.notificationData.counter > 0) it.notificationData.counter else 1 }.reduce { acc, cur -> acc + cur }
            groupCount to singleCount
        } ?: (0 to 0)
        val text = allInfoForMoreNewNotifications.map(Pair<NotificationDataString, *>::first)
        // texts and senders come from the same reversed list, so the same index in each refers to
        // the same item.
        val data = allInfoForMoreNewNotifications.map(Pair<*, Pair<*, Boolean>>::second)
        // childData keeps the receiver as it was before the group fields are applied.
        return this.copy(
            index = index,
            childData = this,
            counterOrListCount = groupCount,
            counter = singleCount,
            texts = text,
            senders = data,
            invisible = singleCount <= maxSingleNotificationsCount || this.invisible
        )
    }
}
