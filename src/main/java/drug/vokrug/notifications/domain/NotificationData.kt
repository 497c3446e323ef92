/*
 * Immutable notification record where only type is required; every other field has a default, so
 * callers set just what applies.
 */
package drug.vokrug.notifications.domain

import android.os.Bundle
import java.util.Date
import kotlin.Pair

/**
 * childData can nest another NotificationData, and time defaults to the current epoch milliseconds
 * read when each instance is built.
 */
data class NotificationData(
    val type: String,
    val pushType: String = "",
    val uniqueId: Long = 0L,
    val notificationId: Int = 0,
    val childData: NotificationData? = null,
    val user: NotificationUser? = null,
    val title: String = "",
    val fromPush: Boolean = false,
    val counter: Int = 0,
    val notificationCount: Int = 1,
    val time: Long = Date().time,
    val texts: List<NotificationDataString> = emptyList(),
    val groupTitlesWithSex: List<Pair<String, Boolean>> = emptyList(),
    val bundle: Bundle? = null,
    val invisible: Boolean = false
)
