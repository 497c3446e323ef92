/*
 * Holds one push notification as an immutable serializable record that can nest a child
 * notification of the same type.
 */
package drug.vokrug.notifications.push.domain

import android.os.Bundle
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The bundle is transient, so serialization skips it and decoding yields null. A record decoded
 * without a time gets the current clock value at decode.
 */
@Serializable
data class NotificationData(
    val type: String,
    val pushType: String = "",
    val uniqueId: Long = 0,
    val notificationId: Int = 0,
    val childData: NotificationData? = null,
    val user: NotificationUser? = null,
    val title: String = "",
    val fromPush: Boolean = false,
    val counter: Int = 0,
    val notificationCount: Int = 1,
    val time: Long = System.currentTimeMillis(),
    val texts: List<NotificationDataString> = emptyList(),
    val groupTitlesWithSex: List<Pair<String, Boolean>> = emptyList(),
    @Transient
    val bundle: Bundle? = null,
    val invisible: Boolean = false,
    val silent: Boolean? = null,
    val priority: Int? = null,
    val pushGroupTypes: List<PushGroupType> = listOf(PushGroupType.NONE),
    val maxCount: Int = 1,
    val serverId: String = ""
)
