package drug.vokrug.notifications.push.domain

import kotlin.math.max

internal val NotificationDataWithImages.notificationId: Int get() = notificationData.notificationId

internal fun NotificationData.isGroupNotification(): Boolean = childData != null

/**
 * An empty title falls back to the user's nick, then to "".
 */
internal fun NotificationData.getNickOrTitle(): String {
    var result = title
    if (result.isEmpty()) {
        result = user?.nick ?: ""
    }
    return result
}

/**
 * Example: counter 2 with 5 texts gives 5.
 */
internal fun NotificationData.getCounterOrListCount(): Int = max(counter, texts.size)
