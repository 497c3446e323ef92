/*
 * Converts a push payload map into notification data. The "type" key picks the first strategy
 * whose push types contain it, user fields are parsed leniently, and the whole payload is copied
 * into a Bundle as extras.
 */
package drug.vokrug.notifications.domain

import android.os.Bundle
import java.util.Date

object PushParser {

    private const val PUSH_TYPE = "type"
    private const val USER_ID = "userId"
    private const val USER_NICK = "nick"
    private const val USER_PHOTO_ID = "photoId"
    private const val USER_SEX = "sex"
    private const val USER_AGE = "age"
    private const val MAIL = "m"
    private const val TEXT = "text"
    private const val TITLE = "title"

    /**
     * Returns null when no strategy matches, including when the type key is missing, in which case
     * an empty string is looked up. Matching follows the map's value order, so if two strategies
     * list one push type, the first one wins.
     */
    internal fun getNotificationData(data: Map<String, String>, strategies: Map<String, NotificationStrategy>, sendTime: Long): NotificationData? {
        val type = data.getOrEmpty(PUSH_TYPE)
        val strategy = strategies.values.firstOrNull { type in it.pushTypes }
        if (strategy != null) {
            val extras = Bundle()
            // Every payload entry is copied as a string extra, not only the keys named above.
            for ((key, value) in data) {
                extras.putString(key, value)
            }
            val user = getUser(data)
            return NotificationData(
                    strategy.type,
                    type,
                    strategy.uniqueIdFromPush(data, user.userId),
                    0,
                    null,
                    user,
                    data.getOrEmpty(TITLE),
                    true,
                    0,
                    1,
                    Date().time,
                    listOf(NotificationDataString(strategy.pushText(type, user, data.getOrEmpty(TEXT)), sendTime)),
                    emptyList(),
                    extras
            )
        }
        return null
    }

    /**
     * Missing or unparseable numbers become 0, so userId "abc" gives 0. Mail is true only when sex
     * is exactly "m".
     */
    internal fun getUser(data: Map<String, String>): NotificationUser {
        return NotificationUser(
                data.getOrEmpty(USER_ID).toLongOrNull() ?: 0L,
                data.getOrEmpty(USER_PHOTO_ID).toLongOrNull() ?: 0L,
                data.getOrEmpty(USER_AGE).toIntOrNull() ?: 0,
                mail = data.getOrEmpty(USER_SEX) == MAIL,
                nick = data.getOrEmpty(USER_NICK)
        )
    }

    internal fun getStrategy(data: Map<String, String>,
                             strategies: Map<String, NotificationStrategy>
    ): NotificationStrategy? {
        val type = data.getOrEmpty(PUSH_TYPE)
        return strategies.values.firstOrNull { type in it.pushTypes }
    }

    private fun Map<String, String>.getOrEmpty(key: String): String {
        return this[key] ?: ""
    }
}
