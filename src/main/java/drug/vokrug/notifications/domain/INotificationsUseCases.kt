/*
 * Declares notification use cases. These cover channel setup, building notifications from push
 * data or app calls, and streams of Int-keyed app notifications and shortcut state. They also
 * cover cancelling or deleting by type, id or all, plus enable settings.
 */
package drug.vokrug.notifications.domain

import android.app.Notification
import android.os.Bundle

import io.reactivex.Flowable

interface INotificationsUseCases {

    fun initChannels()

    fun destroy()

    fun setPushData(data: Map<String, String>, sentTime: Long, imageFlows: NotificationImageFlows)

    fun getUserPush(data: Map<String, String>): NotificationUser

    /**
     * Every parameter has a default, so callers pass only the fields their notification needs.
     */
    fun addNotification(
        type: String = "",
        texts: List<NotificationDataString> = emptyList(),
        title: String = "",
        user: NotificationUser? = null,
        uniqueId: Long = 0,
        notificationImageFlows: NotificationImageFlows = NotificationImageFlows(),
        bundle: Bundle = Bundle(),
        count: Int = 0,
    )

    fun appNotificationFlow(): Flowable<Pair<Int, Notification>>

    fun shortcutStateFlow(): Flowable<ShortcutState>

    fun cancelAllNotifications()

    /**
     * Cancel only push notifications
     */
    fun cancelPushNotifications()

    /**
     * Targets one entry matched by both type and uniqueId, whereas deleteAllForType drops every
     * entry of that type.
     */
    fun deleteNotification(type: String, uniqueId: Long)

    fun deleteAllForType(type: String)

    fun cancelNotification(notificationId: Int)

    fun addNotificationInterface(notificationInterface: NotificationInterface)

    fun update(type: String)

    fun isPushNotificationEnabled(type: String): Boolean

    /**
     * Set enable push notifications
     */
    fun setEnableNotifications(enable: Boolean)

    /**
     * Set showing push notification only in app
     */
    fun setEnableOnlyAppNotification(enable: Boolean)

    fun getSettings(): List<Pair<String, NotificationSystemSettings>>
}
