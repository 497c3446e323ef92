/*
 * A sealed set of list operations, each turning the current list of notifications into an
 * UpdateState that carries the resulting list and the type whose notifications should be redrawn.
 * Add and UpdateWithImages find an existing entry with compareNotifications. Add merges into that
 * entry or prepends a new one, while UpdateWithImages only swaps images. The delete variants
 * filter, and SimpleUpdate passes the list through unchanged. None of them modifies the list it is
 * given: they work on a mutable copy or on a filtered new list.
 */
package drug.vokrug.notifications.domain

internal sealed class InternalNotificationsUpdate {

    abstract fun apply(list: List<NotificationDataWithImages>): UpdateState

    /**
     * Replaces only the images of a matching entry; if the entry has been removed in the meantime,
     * the list is returned as is.
     */
    class UpdateWithImages(private val notificationData: NotificationDataWithImages) : InternalNotificationsUpdate() {
        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val newList = list.toMutableList()
            val index = newList.indexOfFirst { compareNotifications(it.notificationData, notificationData.notificationData) }
            val newState: UpdateState
            if (index != -1) {
                val old = newList[index]
                val replace = old.copy(images = notificationData.images)
                newList[index] = replace
                // Passes changed = false, unlike Add, which passes true; the order and membership
                // of the list stay the same.
                newState = UpdateState(newList, type = notificationData.notificationData.type, changed = false)
            } else {
                newState = UpdateState(list, type = notificationData.notificationData.type, changed = false)
            }
            return newState
        }
    }

    class Add(private val notificationData: NotificationDataWithImages) : InternalNotificationsUpdate() {

        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val newList = list.toMutableList()
            val index = newList.indexOfFirst { compareNotifications(it.notificationData, notificationData.notificationData) }
            if (index != -1) {
                // A matching notification is merged in place instead of being added twice.
                newList[index] = mergeNotifications(newList[index], notificationData)
            } else {
                // A new entry goes to the front of the list.
                newList.add(0, notificationData)
            }
            return UpdateState(newList, type = notificationData.notificationData.type, changed = true)
        }
    }

    class DeletePushNotifications : InternalNotificationsUpdate() {
        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val newList = list.filter { !it.notificationData.fromPush }
            // The empty type is what the display step treats as matching every type, so all
            // remaining notifications are redrawn.
            return UpdateState(newList, "")
        }
    }

    class DeleteAllForType(private val type: String) : InternalNotificationsUpdate() {
        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val newList = list.filter { it.notificationData.type != type }
            return UpdateState(newList, type)
        }
    }

    class SimpleUpdate(private val type: String) : InternalNotificationsUpdate() {
        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            return UpdateState(list, type)
        }
    }

    class Delete(private val type: String, private val uniqueId: Long) : InternalNotificationsUpdate() {
        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            // Removes only entries matching both type and uniqueId; if none match, the list keeps
            // its contents.
            val newList = list.filter { !(it.notificationData.type == type && it.notificationData.uniqueId == uniqueId) }
            return UpdateState(newList, type)
        }
    }

    companion object {

        @JvmStatic
        private fun compareNotifications(first: NotificationData, second: NotificationData): Boolean {
            // Two notifications are the same entry when type, notificationId and group status
            // agree; the invisible flag counts only for groups.
            if (first.type != second.type) return false
            if (first.notificationId != second.notificationId) return false
            if (first.isGroupNotification != second.isGroupNotification) return false
            // Example: a visible and an invisible group notification with the same type and id
            // stay separate entries, while two non-group ones with different invisible flags
            // match.
            if (first.isGroupNotification && first.invisible != second.invisible) return false
            return true
        }

        private fun mergeNotifications(old: NotificationDataWithImages, images: NotificationDataWithImages): NotificationDataWithImages {
            // The texts get only the newest incoming text, and only when it differs from the last
            // stored one: old [a, b] plus new [c] gives [a, b, c], while new [b] leaves [a, b].
            val newList =
                if (images.notificationData.texts.isNotEmpty() && images.notificationData.texts.last() != old.notificationData.texts.lastOrNull()) {
                    old.notificationData.texts + images.notificationData.texts.last()
                } else {
                    old.notificationData.texts
                }

            // time and counter keep the larger value; user, title, bundle and uniqueId come from
            // the incoming data; other fields stay from the old data, and the images are taken
            // from the incoming entry.
            val newData = with(images.notificationData) {
                old.notificationData.copy(
                    user = user,
                    time = if (time > old.notificationData.time) time else old.notificationData.time,
                    counter = if (counter > old.notificationData.counter) counter else old.notificationData.counter,
                    title = title,
                    texts = newList,
                    bundle = bundle,
                    uniqueId = uniqueId
                )
            }
            return NotificationDataWithImages(newData, images.images)
        }
    }
}
