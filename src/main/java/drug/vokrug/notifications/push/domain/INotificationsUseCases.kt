/*
 * Entry point for app notifications. It adds and deletes notifications by type and unique id and
 * turns push data maps into notifications, users and recipient ids. It also enables, checks and
 * cancels notifications, requests permission and exposes system settings. Streams give shortcut
 * state and built Android notifications paired with an int.
 */
package drug.vokrug.notifications.push.domain

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import kotlin.Pair

interface INotificationsUseCases {
    /**
     * Every parameter has a default, so callers pass only the fields they have.
     */
    fun addNotification(
        type: String = "",
        texts: List<NotificationDataString> = emptyList(),
        title: String = "",
        user: NotificationUser? = null,
        uniqueId: Long = 0L,
        notificationImageFlows: NotificationImageFlows = NotificationImageFlows(),
        bundle: Bundle = Bundle(),
        count: Int = 0
    )

    fun deleteNotification(type: String, uniqueId: Long)

    fun deleteAllForType(type: String)

    fun setPushData(data: Map<String, String>, sentTime: Long, imageFlows: NotificationImageFlows)

    fun getUserPush(data: Map<String, String>): NotificationUser

    fun getPushRecipientId(data: Map<String, String>): Long

    fun setEnableNotifications(enable: Boolean)

    fun isPushNotificationEnabled(type: String): Boolean

    fun addNotificationInterface(notificationInterface: NotificationInterface)

    fun cancelPushNotifications()

    fun cancelAllNotifications()

    fun cancelNotification(notificationId: Int)

    fun shortcutStateFlow(): Flowable<ShortcutState>
    fun appNotificationFlow(): Flowable<Pair<Int, android.app.Notification>>
    fun requestNotificationsPermission(activity: FragmentActivity)
    val settings: List<Pair<String, NotificationSystemSettings>>
    fun setEnableOnlyAppNotification(enable: Boolean)

    fun destroy()
}
