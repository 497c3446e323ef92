/*
 * Models each change to the held notification list as a command. Each subclass's apply takes the
 * current list and returns an UpdateState with the new list and the type it concerns. Add passes
 * true as the third argument and UpdateWithImages passes false; the deletes leave it at its
 * default. Add and UpdateWithImages find their entry through compareNotifications, while the
 * deletes filter by type and uniqueId.
 */
package drug.vokrug.notifications.push.domain

internal sealed class InternalNotificationsUpdate {

    abstract fun apply(list: List<NotificationDataWithImages>): UpdateState

    class Add constructor(
            val dataWithImages: NotificationDataWithImages,
    ) : InternalNotificationsUpdate() {

        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val newList = list.toMutableList()
            val notificationData = dataWithImages.notificationData
            val index = newList.indexOfFirst { compareNotifications(it.notificationData, notificationData) }
            if (index != -1) {
                val old = newList[index]
                // A matching entry is merged in place; an unmatched one goes to the front of the
                // list.
                newList[index] = mergeNotifications(old, dataWithImages)
            } else {
                newList.add(0, dataWithImages)
            }
            return UpdateState(
                newList,
                notificationData.type,
                true
            )
        }
    }

    class UpdateWithImages constructor(
            private val notificationData: NotificationDataWithImages,
    ) : InternalNotificationsUpdate() {

        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val newList = list.toMutableList()
            val index = newList.indexOfFirst { compareNotifications(it.notificationData, notificationData.notificationData) }
            return if (index != -1) {
                // Only the images change, so texts and counters merged earlier by Add stay as they
                // are.
                newList[index] = newList[index].copy(images = notificationData.images)
                UpdateState(
                    newList,
                    notificationData.notificationData.type,
                    false
                )
            } else {
                // When no entry matches, for example one deleted while its images loaded, the list
                // comes back unchanged.
                UpdateState(
                        list,
                        notificationData.notificationData.type,
                        false
                )
            }
        }
    }

    class DeletePushNotifications : InternalNotificationsUpdate() {
        /**
         * The empty type makes handleUpdateState in InternalNotificationsUseCases rebuild
         * notifications of every type.
         */
        override fun apply(list: List<NotificationDataWithImages>): UpdateState = UpdateState(
            list.filter { it.notificationData.fromPush.not() },
            ""
        )
    }

    class Delete constructor(
            private val type: String,
            private val uniqueId: Long,
    ) : InternalNotificationsUpdate() {

        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            // An entry is dropped only when both type and uniqueId match; an entry of the same
            // type with another uniqueId stays.
            val newList = list.filter { it.notificationData.type != type || it.notificationData.uniqueId != uniqueId }
            return UpdateState(newList, type)
        }
    }

    class DeleteAllForType constructor(
            private val type: String,
    ) : InternalNotificationsUpdate() {

        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val newList = list.filter { it.notificationData.type != type }
            return UpdateState(newList, type)
        }
    }

    companion object {
        /**
         * Entries match on type, notificationId and whether they are groups. Group entries also
         * need the same invisible flag, so a visible and an invisible group with one id stay
         * separate.
         */
        @JvmStatic
        private fun compareNotifications(old: NotificationData, `new`: NotificationData): Boolean {
            if (old.type != `new`.type) return false
            if (old.notificationId != `new`.notificationId) return false
            if (old.isGroupNotification() != `new`.isGroupNotification()) return false

            if (old.isGroupNotification()) {
                if (old.invisible != `new`.invisible) {
                    return false
                }
            }

            return true
        }

        private fun mergeNotifications(old: NotificationDataWithImages, `new`: NotificationDataWithImages): NotificationDataWithImages {
            // Only the new notification's first text is appended, and only if it differs from the
            // old last text. Old [a, b] with new [b] stays [a, b]; with new [c] it becomes [a, b,
            // c].
            val list = if (`new`.notificationData.texts.isNotEmpty() && `new`.notificationData.texts.first() != old.notificationData.texts.lastOrNull()) {
                val mutable = old.notificationData.texts.toMutableList()
                mutable.add(`new`.notificationData.texts.first())
                mutable
            } else {
                old.notificationData.texts
            }
            val n = `new`.notificationData
            val o = old.notificationData
            val user = n.user
            // time and counter keep the larger value; the other fields listed below come from the
            // new notification.
            val time = if (n.time > o.time) n.time else o.time
            val counter = if (n.counter > o.counter) n.counter else o.counter
            val uniqueId = n.uniqueId
            val title = n.title
            val bundle = n.bundle
            val silent = n.silent
            val priority = n.priority
            // Fields not listed keep the old values, and the images come from the new
            // notification.
            val merged = o.copy(
                uniqueId = uniqueId,
                user = user,
                title = title,
                counter = counter,
                time = time,
                texts = list,
                bundle = bundle,
                silent = silent,
                priority = priority
            )
            return NotificationDataWithImages(merged, `new`.images)
        }
    }
}
