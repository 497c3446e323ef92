/*
 * Describes one kind of notification: texts for the grouped and single forms, an icon, system
 * settings, and switches for how the notification behaves and is stored.
 */
package drug.vokrug.notifications.domain

import android.net.Uri

data class NotificationInterface(
    val name: String,
    val groupNotificationTexts: NotificationTexts,
    val singleNotificationTexts: NotificationTexts,
    val icon: Int,
    val notificationSystemSettings: NotificationSystemSettings,
    val summaryTextL10n: String = "",
    val summaryTextForAppNotificationL10n: String = "",
    val showTicker: Boolean = true,
    val led: Boolean = true,
    val sound: Uri? = null,
    val pushInfo: PushInfo = PushInfo(),
    val actions: List<NotificationAction> = emptyList(),
    val headsUpHook: (NotificationUser) -> Boolean = { false },
    val autoCancel: Boolean = true,
    val needSaveInStorage: Boolean = true,
    val needValidate: Boolean = true,
    val validationHook: () -> Boolean = { true },
    val invisible: Boolean = false,
    val maxSingleNotificationsCount: Int = 1,
    val appNotification: Boolean = false
)
