/*
 * Picks, by join type, how a batch of pending notifications is merged before display and which
 * Android id each one gets. For the default kinds, getJoinFunction passes the batch to
 * prepareNotificationsList. If any item is grouped by type, that method builds one group
 * notification through toGroupNotification, using the strategy for the first item's type.
 * getNotificationIdFunction derives the id from the sender and the group types, which decides
 * which notifications replace each other.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.os.Build
import drug.vokrug.notifications.push.domain.JoinTypes
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationDataWithImages
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.PushGroupType
import drug.vokrug.notifications.push.domain.getCounterOrListCount
import drug.vokrug.notifications.push.domain.getNickOrTitle

object JoinFunctions {

    /**
     * Upper bound on the individual notifications listed after an invisible group notification.
     */
    private const val MAX_SINGLE_N_ANDROID_NOTIFICATIONS = 10

    private fun defaultLegacyJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>, Boolean) -> List<NotificationDataWithImages> =
        { list, strategies, _ -> prepareNotificationsList(list, strategies) }

    private val isCanBundledNotifications: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * Both branches send the batch through prepareNotificationsList. No function returned by this
     * object uses the Boolean argument.
     */
    private fun defaultJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>, Boolean) -> List<NotificationDataWithImages> {
        return if (isCanBundledNotifications) {
            { list, strategies, _ -> prepareNotificationsList(list, strategies) }
        } else {
            defaultLegacyJoinFunction()
        }
    }

    /**
     * Only the newest notification stays, with its last text.
     */
    private fun lastNotificationJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>, Boolean) -> List<NotificationDataWithImages> =
        { list, _, _ ->
            val last = list.last()
            listOf(last.copy(notificationData = last.notificationData.copy(texts = listOfNotNull(last.notificationData.texts.lastOrNull()))))
        }

    fun getJoinFunction(joinType: JoinTypes): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>, Boolean) -> List<NotificationDataWithImages> =
        when (joinType) {
            JoinTypes.DEFAULT -> defaultJoinFunction()
            // This function calls list.last(), so it throws if the batch is empty.
            JoinTypes.LAST_NOTIFICATION -> lastNotificationJoinFunction()
            JoinTypes.DEFAULT_LEGACY -> defaultLegacyJoinFunction()
        }

    fun getNotificationIdFunction(joinType: JoinTypes): (Int, Long, List<PushGroupType>) -> Int {
        return when (joinType) {
            JoinTypes.DEFAULT, JoinTypes.DEFAULT_LEGACY -> { defaultId, senderId, pushGroupTypes ->
                var id: Int
                // Sender grouping needs a positive sender id, so zero or negative ids fall through
                // to the next branch. The Long is cut to Int by toInt, and the multiplication
                // wraps for very large ids.
                if (pushGroupTypes.contains(PushGroupType.SENDER_ID) && senderId > 0) {
                    // Combines the sender id with the default id, e.g. sender 5 with default 3
                    // gives 158, so each sender of each type gets an id of its own.
                    id = senderId.toInt() * 31 + defaultId
                } else if (pushGroupTypes.contains(PushGroupType.TYPE) && senderId == 0L) {
                    id = defaultId
                } else {
                    // Otherwise the low 32 bits of the current time give a new id on each call, so
                    // the notification is shown separately.
                    id = System.currentTimeMillis().toInt()
                }
                id
            }
            else -> { id, _, _ -> id }
        }
    }

    // Notifications grouped by type collapse into a single group notification,
    // followed by the last individual ones when the group notification is invisible
    private fun prepareNotificationsList(list: List<NotificationDataWithImages>, strategies: Map<String, NotificationStrategy>): List<NotificationDataWithImages> {
        if (list.isEmpty()) return list

        val groupTypes = list.map { it.notificationData }.map { it.pushGroupTypes }.flatten()
        val groupType = PushGroupType.TYPE

        // A single item grouped by type is enough to turn the whole batch into a group.
        if (groupTypes.any { groupType == it }) {
            val notification = list.first()

            // The strategy is looked up by the first item's type, and a missing entry throws
            // IllegalStateException.
            val strategy = strategies[notification.notificationData.type] ?: error("Can't find type for notification")
            val newNotification = notification.copy(
                    notificationData = notification.notificationData.toGroupNotification(
                            strategy.index,
                            list,
                            strategy.maxSingleNotificationsCount
                    )
            )

            val mutableList = mutableListOf(newNotification)

            // A visible group notification stands alone in place of the individual ones.
            if (!newNotification.notificationData.invisible) {
                return mutableList
            }

            // With 14 items, drop(4) leaves the last 10; with 10 or fewer, all are kept.
            val rest = if (list.size > MAX_SINGLE_N_ANDROID_NOTIFICATIONS) {
                list.drop(list.size - MAX_SINGLE_N_ANDROID_NOTIFICATIONS)
            } else {
                list
            }
            mutableList.addAll(rest)

            return mutableList
        }

        return list
    }

    private fun NotificationData.toGroupNotification(strategyIndex: Int, list: List<NotificationDataWithImages>, maxSingleNotificationsCount: Int = -1): NotificationData {
        // Each item contributes its first text, or an empty placeholder if it has none. That text
        // is paired with the item's nick or title and the user's sex, which defaults to true when
        // there is no user. The pairs are reversed so the last item comes first.
        val senderToTexts = list.asSequence()
                .map { e ->
                    (e.notificationData.texts.firstOrNull() ?: NotificationDataString("", 0L)) to
                            (e.notificationData.getNickOrTitle() to (e.notificationData.user?.sex ?: true))
                }
                .toList()
                .reversed()

        // count sums getCounterOrListCount. texts sums the counters, treating a counter of 0 or
        // below as 1, so counters 3, 0, 2 give 6. The empty case avoids reduce throwing.
        val (count, texts) = if (list.isEmpty()) {
            0 to 0
        } else {
            list.asSequence()
                    .map { it.notificationData.getCounterOrListCount() }
                    .reduce { acc, i -> acc + i } to
            list.asSequence()
                    .map { if (it.notificationData.counter > 0) it.notificationData.counter else 1 }
                    .reduce { acc, i -> acc + i }
        }

        // The group takes the strategy index as its id and keeps the receiver as childData. It is
        // invisible when texts is at most maxSingleNotificationsCount, for example 2 messages with
        // a maximum of 3. The default of -1 never triggers this, because texts is never negative.
        return copy(
                notificationId = strategyIndex,
                childData = this,
                notificationCount = count,
                counter = texts,
                texts = senderToTexts.map { it.first },
                groupTitlesWithSex = senderToTexts.map { it.second },
                invisible = texts <= maxSingleNotificationsCount || invisible,
                pushGroupTypes = listOf(PushGroupType.TYPE)
        )
    }
}
