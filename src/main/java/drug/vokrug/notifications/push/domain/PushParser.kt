/*
 * Turns a push payload of string keys and values into NotificationData. getNotificationData first
 * picks the strategy whose pushTypes contain the "type" value, then copies every entry into a
 * Bundle and derives silence, priority, groups, user, max count and server id through the helpers
 * below. The strategy supplies the notification type, the unique id and the shown text. Missing
 * keys read as empty strings through getOrEmpty, so most fields fall back to zero, empty, null or
 * a default.
 */
package drug.vokrug.notifications.push.domain

import android.os.Bundle


object PushParser {

    private const val PUSH_TYPE = "type"
    private const val PUSH_RECIPIENT_ID = "recipientId"
    private const val USER_ID = "userId"
    private const val USER_PHOTO_ID = "photoId"
    private const val USER_AGE = "age"
    private const val USER_SEX = "sex"
    private const val USER_NICK = "nick"
    private const val TEXT = "text"
    private const val TITLE = "title"
    private const val PRIORITY = "priority"
    private const val SOUND = "sound"
    private const val GROUP = "group"
    private const val MAX_COUNT = "maxCount"
    private const val PUSH_ID = "pushId"
    private const val MAIL = "m"

    internal fun getNotificationData(
        data: Map<String, String>,
        strategies: Map<String, NotificationStrategy>,
        sendTime: Long
    ): NotificationData? {
        val pushType = getOrEmpty(data, PUSH_TYPE)
        // An unknown push type matches no strategy and yields null, so no notification is built.
        val strategy = getStrategy(data, strategies) ?: return null
        val notifyExtras = Bundle()
        // All raw entries go into the extras, including the keys parsed separately below.
        for ((key, value) in data) notifyExtras.putString(key, value)
        // The third argument is true whenever the "sound" key is present and non-empty.
        val silent = getSilent(pushType, data, !getOrEmpty(data, SOUND).isEmpty())
        val pushGroups = getPushGroupTypes(data)
        // An absent or empty priority gives null, and a non-numeric value makes toInt throw.
        val priority = getOrEmpty(data, PRIORITY).takeIf { it.isNotEmpty() }?.toInt()
        val user = getUser(data)
        val maxCount = getMaxCount(data)
        val pushId = getServerPushId(data)
        return NotificationData(
            strategy.type,
            pushType,
            strategy.uniqueIdFromPush.invoke(data, user.userId),
            0,
            null,
            user,
            getOrEmpty(data, TITLE),
            true,
            0,
            1,
            System.currentTimeMillis(),
            listOf(
                NotificationDataString(
                    text = strategy.pushText.invoke(pushType, user, getOrEmpty(data, TEXT)),
                    id = sendTime
                )
            ),
            emptyList(),
            notifyExtras,
            silent = silent,
            priority = priority,
            pushGroupTypes = pushGroups,
            maxCount = maxCount,
            serverId = pushId
        )
    }

    /**
     * When a sound value exists, silence is its boolean negation: "true" in any case gives false,
     * and anything else, such as "1", gives true. Without a sound value, only the eight listed
     * types are silent.
     */
    private fun getSilent(
        pushType: String,
        data: Map<String, String>,
        hasCurrentUserNewPushLogic: Boolean
    ) = if (hasCurrentUserNewPushLogic) getOrEmpty(data, SOUND)
        .takeIf(String::isNotEmpty)
        ?.let(String::toBoolean)
        ?.not()
    else pushType in arrayOf(
        "NEW_FAMILIAR",
        "USER_NEARBY",
        "NOTIFIER",
        "FRIENDSHIP_REQUEST",
        "GUEST",
        "NEWS_COMMENT",
        "NEWS_IMAGE_LIKE",
        "NEWS_LIKE"
    )

    private fun getServerPushId(data: Map<String, String>) = getOrEmpty(data, PUSH_ID)

    private fun getOrEmpty(data: Map<String, String>, key: String): String = data[key].orEmpty()

    /**
     * Splits on commas without trimming, so " chat" matches nothing. Each piece that equals no
     * lowercased constant name becomes NONE, for example "a,,b" gives three entries with an empty
     * middle one mapped to NONE. An absent key gives a single NONE.
     */
    private fun getPushGroupTypes(data: Map<String, String>): List<PushGroupType> = getOrEmpty(data, GROUP)
        .takeIf { it.isNotEmpty() }
        ?.split(",")
        ?.map { PushGroupType.values().find { t -> t.name.lowercase() == it } ?: PushGroupType.NONE }
        ?: listOf(PushGroupType.NONE)

    /**
     * An absent or empty value gives 1, and a non-numeric one makes toInt throw.
     */
    private fun getMaxCount(data: Map<String, String>): Int = getOrEmpty(data, MAX_COUNT)
        .takeIf(String::isNotEmpty)
        ?.toInt()
        ?: 1

    /**
     * Unparseable numbers become 0, and sex is true only when the value is exactly "m".
     */
    internal fun getUser(data: Map<String, String>) = NotificationUser(
        userId = getOrEmpty(data, USER_ID).toLongOrNull() ?: 0L,
        photoId = getOrEmpty(data, USER_PHOTO_ID).toLongOrNull() ?: 0L,
        age = getOrEmpty(data, USER_AGE).toIntOrNull() ?: 0,
        sex = getOrEmpty(data, USER_SEX) == MAIL,
        nick = getOrEmpty(data, USER_NICK)
    )

    /**
     * An absent or non-numeric recipient id gives 0.
     */
    internal fun getPushRecipientId(data: Map<String, String>): Long {
        val pushRecipientId = getOrEmpty(data, PUSH_RECIPIENT_ID)
        return pushRecipientId.toLongOrNull() ?: 0L
    }

    /**
     * Takes the first match in the map's value order and ignores the keys, so when two strategies
     * list the same type, the earlier one wins.
     */
    internal fun getStrategy(
        data: Map<String, String>,
        strategies: Map<String, NotificationStrategy>
    ): NotificationStrategy? {
        val pushType = getOrEmpty(data, PUSH_TYPE)
        return strategies.values.find { it.pushTypes.contains(pushType) }
    }
}
